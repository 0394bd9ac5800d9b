/*
 * Checks two bean rules. Management's counter update interval defaults to ten minutes and is
 * expected to read two minutes while the offline interval is the five-minute test value.
 * IncidentDetail must give its times as text that parses back exactly, and its severity as a name.
 */
package com.drarozo.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drarozo.sigma.data.IncidentDetail;
import com.drarozo.tools.DrarozoDeviceNotificationService;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class BeanRulesTest {

	@Test
	public void counterIntervalDropsToTwoMinutesWhileOfflineIsTheTestValue() {
		Management management = new Management();
		assertEquals(Management.CLIENT_COUNTER_INTERVAL_10_MINS, management.getClientcounterupdateinterval());
		management.setClientofflineinterval(Management.CLIENT_OFFLINE_INTERVAL_5_MINS_TEST);
		// The getter overrides the stored value here. With a one-hour offline interval, the five
		// minutes set on the next line read back unchanged.
		assertEquals(Management.CLIENT_COUNTER_INTERVAL_2_MINS, management.getClientcounterupdateinterval());
		management.setClientofflineinterval(Management.CLIENT_OFFLINE_INTERVAL_1_HOURS);
		management.setClientcounterupdateinterval(Management.CLIENT_COUNTER_INTERVAL_5_MINS);
		assertEquals(Management.CLIENT_COUNTER_INTERVAL_5_MINS, management.getClientcounterupdateinterval());
	}

	@Test
	public void incidentTimesKeepTheTextTheToolsParse() throws Exception {
		// 1457070519000 ms is a whole second, so parsing the seconds-precision text back gives an
		// equal Date.
		Date time = new Date(1457070519000L);
		IncidentDetail incident = new IncidentDetail("ap-1", time, "down", IncidentDetail.TYPE_DROPSPOT_NOT_AVAILABLE, "power", IncidentDetail.SEVERITY_RED);
		assertEquals(time, new SimpleDateFormat(DrarozoDeviceNotificationService.fromFormat).parse(incident.getIncidenttimestr()));
		assertEquals("RED", incident.getIncidentseveritystr());
		assertNull(incident.getIncidentresolvetimestr());
		incident.setIncidentresolvetime(new Date(1457070579000L));
		// The resolve time is 1457070579000 − 1457070519000 = 60000 ms later, so its text parses
		// back to exactly one minute after the incident.
		assertEquals(60000, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(incident.getIncidentresolvetimestr()).getTime()
				- time.getTime());
		// A null time is expected to give null text rather than fail.
		incident.setIncidenttime(null);
		assertNull(incident.getIncidenttimestr());
	}
}
