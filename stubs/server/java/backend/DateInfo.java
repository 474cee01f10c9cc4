// data.DailyDateInfoBody of a day for the backend stand-in's daily cards: the Gregorian date (month and
// day two digits, "06", as the app's calendar pads the day it looks up) and weekday,
// the Chinese lunar month and day (ICU4J's ChineseCalendar), the sexagenary year, month, day and first
// hour, and the solar term that falls on the day (the usual 21st-century formula).
package backend;

import com.ibm.icu.util.ChineseCalendar;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Map;

final class DateInfo {
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    private static final double[] TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
            7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94};
    /** 1949-10-01 was a jiazi (甲子) day. */
    private static final LocalDate JIAZI_DAY = LocalDate.of(1949, 10, 1);

    private DateInfo() {
    }

    private static String ganzhi(int index) {
        int i = Math.floorMod(index, 60);
        return "" + STEMS.charAt(i % 10) + BRANCHES.charAt(i % 12);
    }

    private static String lunarDay(int day) {
        String[] tens = {"初", "十", "廿", "三"};
        String[] units = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return tens[day / 10] + units[day % 10];
    }

    private static String solarTerm(LocalDate date) {
        int y = date.getYear() % 100;
        for (int i = 0; i < 2; i++) {
            int term = (date.getMonthValue() - 1) * 2 + i;
            int leap = term < 4 ? (y - 1) / 4 : y / 4;
            if (date.getYear() >= 2000 && date.getYear() < 2100
                    && (int) Math.floor(y * 0.2422 + TERM_C[term]) - leap == date.getDayOfMonth()) {
                return TERMS[term];
            }
        }
        return "";
    }

    static Map<String, Object> of(LocalDate date) {
        ChineseCalendar lunar = new ChineseCalendar(Date.from(date.atStartOfDay().toInstant(ZoneOffset.ofHours(8))));
        lunar.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone("Asia/Shanghai"));
        lunar.setTime(Date.from(date.atTime(12, 0).toInstant(ZoneOffset.ofHours(8))));
        int cycleYear = lunar.get(ChineseCalendar.YEAR) - 1;
        int month = lunar.get(ChineseCalendar.MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        int dayIndex = (int) ChronoUnit.DAYS.between(JIAZI_DAY, date);
        // The first month is a yin (寅) month whose stem follows the year's stem.
        int monthStem = ((cycleYear % 10) % 5 * 2 + 2 + month) % 10;
        int monthBranch = (month + 2) % 12;
        int monthIndex = 0;
        while (monthIndex % 10 != monthStem || monthIndex % 12 != monthBranch) monthIndex++;
        // The day's first hour is a zi (子) hour whose stem follows the day's stem.
        int hourStem = (Math.floorMod(dayIndex, 10) % 5) * 2;
        int hourIndex = 0;
        while (hourIndex % 10 != hourStem || hourIndex % 12 != 0) hourIndex++;
        return Json.obj("day", String.format("%02d", date.getDayOfMonth()), "eraDay", ganzhi(dayIndex) + "日",
                "eraHour", ganzhi(hourIndex) + "时", "eraMonth", ganzhi(monthIndex) + "月", "eraYear", ganzhi(cycleYear) + "年",
                "lunarDay", lunarDay(day), "lunarMonth", (leap ? "闰" : "") + MONTHS[month],
                "month", String.format("%02d", date.getMonthValue()), "solarTerms", solarTerm(date),
                "week", WEEK[date.getDayOfWeek().getValue() - 1], "year", date.getYear());
    }
}
