/*
 * Builds a readable failure message from an HttpURLConnection, and close disconnects that
 * connection. readErrorBody treats any 2xx status as success and returns null. Otherwise it
 * returns the URL and status code followed by the error body.
 */
package app.delegate;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpErrorReader implements Closeable {
	public final HttpURLConnection connection;
	public HttpErrorReader(final HttpURLConnection connection) {
		super();
		this.connection = connection;
	}
	
	// Returns null for a 2xx response, otherwise a description of the failure including the error body.
	public final String readErrorBody() {
		final HttpURLConnection connection = this.connection;
		boolean b;
		// Integer division picks the status class: 204 / 100 is 2, so it counts as success, while
		// 404 / 100 is 4. An IOException here counts as failure.
		try { b = connection.getResponseCode() / 100 == 2;
		} catch (final IOException ex) { b = false; }
		if (b) {
			return null;
		}
		StringBuilder sb = null;
		try {
			sb = new StringBuilder();
			sb.append("Unable to fetch ");
			sb.append(connection.getURL());
			sb.append(". Failed with ");
			sb.append(connection.getResponseCode());
			sb.append("\n");
			final InputStream errorStream = connection.getErrorStream();
			// HttpURLConnection gives no error stream when the server sent no error data, so the
			// message then ends with the status line.
			if (errorStream == null) {
				return sb.toString();
			}
			final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
			final StringBuilder sb2 = new StringBuilder();
			try {
				while (true) {
					final String line = bufferedReader.readLine();
					if (line == null) {
						break;
					}
					sb2.append(line);
					// readLine strips line terminators, so each line gets its '\n' back.
					sb2.append('\n');
				}
			}
			finally {
				try {
					bufferedReader.close();
				}
				catch (final Exception ex2) {}
			}
			final String string = sb2.toString();
			return sb.append(string).toString();
		}
		catch (final IOException ex4) {
			// getResponseCode or readLine can throw here, and the caller then receives only the
			// exception message, which may be null.
			Logger.error("get error failed ", ex4);
			return ex4.getMessage();
		}
	}
	
	@Override
	public final void close() {
		this.connection.disconnect();
	}
}
