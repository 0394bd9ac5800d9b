/*
 * Base for notification senders: subclasses implement sendNotification, and the postEvents
 * overloads send a string body by HTTP POST, by default to the "jura.url" config entry with a
 * form-urlencoded content type. Each call builds and closes its own HTTP client, prints the
 * response body, and prints failures rather than throwing them. postEventsForConnection posts each
 * key of a map as its own request and returns the largest value among the entries that posted, or
 * 0 when the URL is null or any entry failed.
 */
package com.drarozo.tools;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.elasticsearch.node.Node;

public abstract class NotificationService {

	protected Node node;
	/**
	 * Starts empty, and setConfig swaps in the caller's map by reference, so postEvents(String)
	 * reads whatever map was set last; it must not be null when that method runs.
	 */
	protected Map<String, String> config = new HashMap<String, String>();
	
	private static Logger logger = Logger.getLogger(NotificationService.class.getName());

	
	abstract public void sendNotification() throws JsonGenerationException,
			JsonMappingException, IOException ;

	public void setConfig(Map<String, String> config) {
		this.config = config;
	}
	
	
	
	/**
	 * A missing "jura.url" entry only prints an error and sends nothing, so the caller cannot tell
	 * this apart from a sent post.
	 */
	public void postEvents(String toPost) throws UnsupportedEncodingException {
		String url = config.get("jura.url");
		if (null == url) {
			System.err.print(" ERROR null URL");
			return;
		}
		postEvents(url, toPost);
	}

	public void postEvents(String url, String toPost)
			throws UnsupportedEncodingException {
		// The same type is also sent as the Accept header by the three-argument overload.
		String cType = "application/x-www-form-urlencoded";
		postEvents(url, toPost, cType);
	}

	public void postEvents(String url, String toPost, String cType)
			throws UnsupportedEncodingException {
		if (null == url) {
			System.err.print(" ERROR null URL");
			return;
		}

		// A fresh client per call, closed in the finally block, so no connections are reused
		// between posts; both socket and connect timeouts are 1000 ms.
		CloseableHttpClient httpClient = HttpClients.createDefault();
		RequestConfig requestConfig = RequestConfig.custom()
				.setSocketTimeout(1000).setConnectTimeout(1000).build();

		HttpPost httpRequest = new HttpPost(url);
		httpRequest.setConfig(requestConfig);
		httpRequest.setHeader("Content-Type", cType);

		httpRequest.addHeader("Accept", cType);

		// The body is always encoded as UTF-8, whatever content type the caller passed.
		StringEntity jsonEntity = new StringEntity(toPost, "UTF-8");
		httpRequest.setEntity(jsonEntity);

		CloseableHttpResponse httpresponse = null;

		try {

			httpresponse = httpClient.execute(httpRequest);
			HttpEntity response = httpresponse.getEntity();

			// The body is read whatever the status, so a 4xx or 5xx reply is printed like a
			// success here, unlike in postEventsForConnection.
			String responseString = EntityUtils.toString(response, "UTF-8");
			System.out.println(" ---------\n" + responseString);

		} catch (ClientProtocolException e) {
			// Failures are printed and swallowed, so the method returns normally whether or not
			// the post arrived.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// no response exists when execute itself failed
				if (httpresponse != null) {
					httpresponse.close();
				}
				httpClient.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	
	
	
	/* 
	 * Below is for connect 
	 */

	public long postEventsForConnection(String url, String cType, Map<String, Long> jsonCollection)
			throws UnsupportedEncodingException {

		
		// A null URL sends nothing and returns 0, the same result as a run in which some entry
		// failed.
		if (null == url) {
			System.err.print(" ERROR null URL");
			return 0;
		}

		// jsonCollection must not be null; its size is also what the final success count is
		// compared against.
		System.out.println(" Total Users [" + jsonCollection.size() + "] ");

		CloseableHttpClient httpClient = null;
		RequestConfig requestConfig = null;
		HttpPost httpRequest = null;
		StringEntity jsonEntity = null;
		

		int cnt = 0;

		long timestampLatestUser = 0;

		// Each key is a complete request body and its value a timestamp in milliseconds; entries
		// go in the map's iteration order, one request each.
		for (Map.Entry<String, Long> entry : jsonCollection.entrySet()) {
			
			Long entryTimestamp = entry.getValue();
			
			jsonEntity = new StringEntity(entry.getKey(), "UTF-8");

			// A new client per entry with 10000 ms timeouts, ten times the timeouts of postEvents.
			httpClient = HttpClients.createDefault();
			requestConfig = RequestConfig.custom().setSocketTimeout(10000)
					.setConnectTimeout(10000).build();

			httpRequest = new HttpPost(url);
			httpRequest.setConfig(requestConfig);
			httpRequest.setHeader("Content-Type", cType);

			httpRequest.addHeader("Accept", cType);

			httpRequest.setEntity(jsonEntity);

			CloseableHttpResponse httpresponse = null;

			try {

				httpresponse = httpClient.execute(httpRequest);

				HttpEntity response = httpresponse.getEntity();

				// The body is read and discarded; only the status is used to judge the post.
				EntityUtils.toString(response, "UTF-8");
				// An error status is a failed post.
				if (httpresponse.getStatusLine().getStatusCode() >= 300) {
					throw new ClientProtocolException("Status " + httpresponse.getStatusLine());
				}
				
				// A null timestamp counts as 0, so it can never raise the maximum.
				Long timestamp = entryTimestamp != null ? entryTimestamp : 0;
				
				// Only reached after a success status has been read, so entries whose post failed
				// never move the maximum.
				if ( timestamp > timestampLatestUser ) {
					timestampLatestUser = timestamp;
				}
				
				// The post-increment prints the count before this success, so the first success
				// prints 0; after the loop cnt equals the number of successes, e.g. 2 of 3 entries
				// posted makes the method return 0.
				System.out.println("Processed record::" + cnt++
						+ " at [logged in timestamp " + new Date(timestamp).toString() + "] ");

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Throwable t) {
				// Any other error, including runtime ones, is printed too, so one bad entry never
				// stops the loop.
				System.out.println(" Not good ...");

                t.printStackTrace();
				
			} finally {
				try {
					httpClient.close();
					httpresponse.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}

		}
		
		// Any entry not posted gives 0, so a caller resuming from the result posts it again.
		return cnt < jsonCollection.size() ? 0 : timestampLatestUser;

	}
}
