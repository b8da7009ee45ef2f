/*
 * Starts AppServer on port 8080 and runs MyHttpClient.main with System.out captured as UTF-8, then
 * checks that the output is a successful JSON reply holding the 100-yuan, 1.5 price tier.
 */
package com.privetia.history.net;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import appserver.AppServer;

/** MyHttpClient.main on a plain JVM against the server stand-in. */
public class MyHttpClientTest {

	@Test
	public void mainPrintsTheServersPriceList() throws Exception {
		AppServer server = AppServer.start(8080, new File("."));
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			MyHttpClient.main(new String[0]);
			// Waits until something is printed, for at most 500 × 10 ms ≈ 5 s, so output written
			// after main returns is still caught.
			for (int i = 0; i < 500 && out.size() == 0; i++)
				Thread.sleep(10);
		} finally {
			System.setOut(console);
			server.stop();
		}
		String printed = out.toString("UTF-8");
		assertTrue(printed, printed.startsWith("{\"rspcode\":1,") && printed.contains("{\"price\":100,\"sale\":1.5}"));
	}
}
