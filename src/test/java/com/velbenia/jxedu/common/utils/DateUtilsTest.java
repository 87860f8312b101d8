/*
 * Tests date formatting and parsing helpers under a chosen time zone. The JVM default zone is
 * restored after each test so other tests keep theirs.
 */
package com.velbenia.jxedu.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** The date rules that depend on no clock: formats, zones and the day number. */
public class DateUtilsTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void datesKeepTheirHourZoneAndDay() {
        // Pinning Shanghai fixes the wall clock, so 22:11:53 on 2 January formats the same on any
        // machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Calendar evening = Calendar.getInstance();
        evening.set(2016, Calendar.JANUARY, 2, 22, 11, 53);
        assertEquals("2016-01-02 22:11:53", DateUtils.GetStringFromDate(evening.getTimeInMillis()));
        // The day number packs year, month and day: 2016-01-02 becomes 20160102.
        assertEquals(20160102, DateUtils.time2China3(evening.getTimeInMillis()));

        long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L;
        // A time three days old is expected back in the long Chinese date-time format.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault()).format(threeDaysAgo),
                DateUtils.DifferTime(threeDaysAgo));

        // With these two formats this slash-separated string parses to null rather than throwing.
        assertNull(DateUtils.parseStrToDate("2016/03/17", DateUtils.DATE_FORMAT_4, DateUtils.DATE_FORMAT_10));
    }
}
