// The backend stand-in's management interface (JMX), for tests and a person at a local JMX console: the
// base URL it serves, the last SMS code it "sent" to a number, a user's points (which no HTTP call can set)
// and the last request it had on a path (method, headers and body, as JSON).
package backend;

public interface BackendServerMBean {
    String getBaseUrl();

    String sentCode(String mobile);

    void setPoints(String mobile, int points);

    int points(String mobile);

    String lastRequest(String path);
}
