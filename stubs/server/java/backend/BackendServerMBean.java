// The backend stand-in's management interface (JMX), for tests and a person at a local JMX console: the
// base URL it serves, the last SMS code it "sent" to a number, a user's points (which no HTTP call can set)
// the last request it had on a path (method, headers and body, as JSON), the start-up config's entries, and a
// reset of its state to the seed's.
package backend;

public interface BackendServerMBean {
    String getBaseUrl();

    String sentCode(String mobile);

    void setPoints(String mobile, int points);

    int points(String mobile);

    String lastRequest(String path);

    void setConfig(String key, String json);

    void reset();
}
