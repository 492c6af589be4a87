/*
 * Routes many small callbacks through one class: each instance pairs an integer kind with a target
 * object, and most interface methods switch on kind to decide what to do with that target.
 * execute() runs event-store work inside SQLite transactions, and apply() either posts a
 * gzip-compressed JSON request or groups cursor rows into a map. accept() turns JSON server
 * replies into screen state, while onComplete() and the two then() methods finish wake locks,
 * futures, task sources and topic operations or read a registration reply. Branches cast target
 * without checking, so the kind chosen at construction must match both the target's type and the
 * interface the instance is used through.
 */
package app.dispatch;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.TopicOperation;
import com.google.firebase.messaging.TopicsStore;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.firebase.messaging.WakeLockHolder;

import androidx.fragment.app.FragmentActivity;
import app.common.TextBindingSupport;
import app.util.ToastUtil;
import callback.JoinCallback;
import f7.b0_2;

import app.common.CommonUtils;

import app.board.BookmarkBoardFragment;
import app.board.BoardSearchFragment;
import app.board.LocationAlertFragment;
import app.board.MyCandyFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import n3.e;
import n3.g_2;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.board.model.BoardVO;
import app.board.model.Candy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yyy.banmalmode.R;
import yyy.banmalmode.activity.MainActivity;

/**
 * Implements seven callback interfaces at once. The caller fixes which interface an instance
 * serves, and kind only picks a branch inside that method; then(Object) and then(Task) ignore kind
 * entirely.
 */
public final class CallbackDispatcher implements
		SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Function, SuccessContinuation, Continuation, OnCompleteListener, app.rx.functions.ResultCallback {
	/**
	 * Any value not listed in a method's switch falls to that method's default branch, so an
	 * unexpected kind runs the default code and fails there on the cast.
	 */
	public final int kind;
	/**
	 * Depending on kind this is an event store, uploader, work initializer, activity, fragment,
	 * intent, future, map or topic string.
	 */
	public final Object target;

	public CallbackDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Runs inside the synchronization guard's critical section. Kind 2 returns an Integer, kind 4
	 * returns ClientMetrics, and kind 3 and the default return null.
	 */
	@Override public final Object execute() {
		switch (kind) {
			case 2: {
				SQLiteEventStore backend = (SQLiteEventStore) ((EventStore) target);
				// Cutoff instant is wall-clock time minus the configured clean-up age; for example
				// 10,000,000 − 7,000,000 gives 3,000,000 ms, which the transaction receives
				// together with the store.
				long elapsedTimeMs = ((Clock) backend.wallClock).getTime() - backend.config.eventCleanUpAge;
				// The transaction result is cast to Integer and unboxed, then boxed again as the
				// returned Object, so a null result would throw NullPointerException here.
				return ((Integer) backend.inTransaction(new e(backend, elapsedTimeMs))).intValue();
			}
			case 3: {
				// Reaches the store through the uploader's client health metrics store field,
				// which must hold an SQLiteEventStore.
				SQLiteEventStore backend = (SQLiteEventStore) ((Uploader) target).clientHealthMetricsStore;
				backend.inTransaction(new g_2(backend, 0));
				return null;
			}
			case 4: {
				SQLiteEventStore backend = (SQLiteEventStore) ((ClientHealthMetricsStore) target);
				s1.h_2 metricsBuilder = new s1.h_2(6);
				// The builder and map are handed to the cursor callback, which fills them while it
				// reads rows.
				HashMap eventsBySource = new HashMap();
				SQLiteDatabase database = backend.getDb();
				// The transaction is opened by hand so the query and the building of the metrics
				// share it. setTransactionSuccessful is reached only if the callback returns
				// normally, and the finally block ends the transaction either way.
				database.beginTransaction();
				try {
					// tryWithCursor passes the cursor over every dropped-event row (source,
					// reason, count) to the callback, and the callback's return value becomes the
					// metrics.
					ClientMetrics metrics = (ClientMetrics) SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new JoinCallback(3, backend, eventsBySource, metricsBuilder));
					database.setTransactionSuccessful();
					return metrics;
				} finally {
					database.endTransaction();
				}
			}
			default: {
				WorkInitializer initializer = (WorkInitializer) target;
				SQLiteEventStore backend = (SQLiteEventStore) initializer.store;
				// Schedules work once for each transport context the transaction returns, passing
				// 1 and false every time; an empty result schedules nothing.
				for (TransportContext transportContext : (Iterable<TransportContext>) backend.inTransaction(new f3.b_2(2))) {
					((WorkScheduler) initializer.scheduler).schedule(transportContext, 1, false);
				}
				return null;
			}
		}
	}

	/**
	 * Handles one screen's JSON server reply per kind. Every branch ends by disposing its
	 * subscription or task, so dispose runs only when parsing gets that far; a JSONException from
	 * a missing key propagates to the caller first.
	 */
	@Override public final void accept(Object obj) throws JSONException {
		switch (kind) {
			case 16: {
				MainActivity activity = (MainActivity) target;
				JSONObject response = (JSONObject) obj;
				ToastUtil.showToast(activity, response.getString("data"));
				// Ends the activity's subscription only after the message from "data" has been
				// shown.
				activity.subscription.dispose();
				return;
			}
			case 17: {
				LocationAlertFragment fragment = (LocationAlertFragment) target;
				JSONObject response = (JSONObject) obj;
				// The progress view is hidden before the result is checked, so it goes away on both
				// success and error.
				fragment.alertBinding.loadingView.mRoot.setVisibility(View.GONE);
				// Both keys are read before the check, so a reply missing either one throws before
				// any branch runs. "SUCCESS" with a code other than 1 shows nothing and only
				// disposes.
				String result = response.getString("result");
				int resultCode = response.getInt("resultCode");
				if ("SUCCESS".equals(result)) {
					if (1 == resultCode) {
						JSONArray locations = response.getJSONArray("data");
						// Holds the row being filled; null means the next location starts a new
						// row.
						LinearLayout row = null;
						for (int i = 0; i < locations.length(); i++) {
							JSONObject location = locations.getJSONObject(i);
							int parentNo = location.getInt("location_parent_no");
							if (row == null) {
								FragmentActivity activity = fragment.getFragmentActivity();
								row = new LinearLayout(activity);
								LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								row.setOrientation(LinearLayout.HORIZONTAL);
								// Each new row gets a top margin from a dimension resource and
								// spans the full width.
								int marginTop = fragment.getResources().getDimensionPixelSize(R.dimen.ten);
								rowParams.setMargins(0, marginTop, 0, 0);
								row.setLayoutParams(rowParams);
							}
							LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							// Equal weights give the two buttons in a row an equal share of its
							// width, and each button gets side margins of the five dimension.
							buttonParams.weight = 1.0f;
							int dim5 = fragment.getResources().getDimensionPixelSize(R.dimen.five);
							buttonParams.setMargins(dim5, 0, dim5, 0);
							int locationNo = location.getInt("location_no");
							String locationName = location.getString("location_name");
							row.addView(fragment.createLocationButton(locationNo, parentNo, locationName), buttonParams);
							// Each row holds two buttons; a full row goes to the list matching its parent
							if (row.getChildCount() == 2) {
								// The list is chosen by the parent number of the item that
								// completes the row. A row whose two items have different parents
								// therefore goes by the second one, with -1 going to items and
								// anything else to locationItems.
								if (-1 == parentNo) {
									fragment.items.add(row);
								} else {
									fragment.locationItems.add(row);
								}
								// Resetting row makes the next location open a fresh row.
								row = null;
							}
							// Pad a last half-filled row with an empty placeholder button
							if (i == locations.length() - 1 && row != null && row.getChildCount() == 1) {
								row.addView(fragment.createLocationButton(-2, parentNo, ""), buttonParams);
								if (-1 == parentNo) {
									fragment.items.add(row);
								} else {
									fragment.locationItems.add(row);
								}
							}
						}
						// Re-binds the data binding after the lists have changed.
						fragment.alertBinding.invalidateAll();
					}
				} else {
					// A result other than "SUCCESS" shows the escaped message text followed by the
					// result code.
					CommonUtils.showResultError("\uacb0\uacfc \uc5d0\ub7ec resultCode :", resultCode, fragment.getFragmentActivity());
				}
				// Runs after both success and error, so the subscription ends once the reply has
				// been handled.
				fragment.disposable.dispose();
				return;
			}
			case 18: {
				BookmarkBoardFragment fragment = (BookmarkBoardFragment) target;
				JSONObject response = (JSONObject) obj;
				String body = response.toString();
				// Logs the whole reply body under the fragment's log tag before parsing it.
				Log.d(fragment.logTag, body);
				String result = response.getString("result");
				int resultCode = response.getInt("resultCode");
				if ("SUCCESS".equals(result)) {
					if (1 == resultCode) {
						JSONObject data = response.getJSONObject("data");
						// For example, pageNo 2 and maxPageNo 5 set page to 2 and pageCount to 5,
						// which leaves three more pages on the server side.
						int pageNo = data.getInt("pageNo");
						// Pages are appended to bookmarks without clearing, so the list grows
						// across loads. pageCount stores maxPageNo.
						fragment.page = pageNo;
						int maxPageNo = data.getInt("maxPageNo");
						fragment.pageCount = maxPageNo;
						JSONArray boardList = data.getJSONArray("boardList");
						int i = 0;
						// Appends each board entry in reply order; an empty boardList adds nothing
						// but still updates the page fields.
						while (i < boardList.length()) {
							JSONObject board = boardList.getJSONObject(i);
							int boardNo = board.getInt("boardNo");
							String userGenderImage = board.getString("userGenderImage");
							String boardRandomNickname = board.getString("boardRandomNickname");
							String boardTabNo = board.getString("boardTabNo");
							String boardTitle = board.getString("boardTitle");
							String boardSdate = board.getString("boardSdate");
							String boardHit = board.getString("boardHit");
							String commentCnt = board.getString("commentCnt");
							// org.json's getBoolean accepts a JSON boolean or the strings "true"
							// and "false", and throws on anything else.
							boolean boardImg = board.getBoolean("boardImg");
							String boardContentTextColor = board.getString("boardContentTextColor");
							BoardVO boardVO = new BoardVO(boardNo, userGenderImage, boardRandomNickname, boardTabNo, boardTitle, boardSdate, boardHit, commentCnt, boardImg, boardContentTextColor);
							fragment.bookmarks.add(boardVO);
							i++;
						}
					}
				} else {
					CommonUtils.showResultError("\uacb0\uacfc \uc5d0\ub7ec resultCode :", resultCode, fragment.getFragmentActivity());
				}
				fragment.bookmarkDisposable.dispose();
				return;
			}
			case 19: {
				MyCandyFragment fragment = (MyCandyFragment) target;
				JSONObject response = (JSONObject) obj;
				String result = response.getString("result");
				int resultCode = response.getInt("resultCode");
				if ("SUCCESS".equals(result)) {
					if (1 == resultCode) {
						JSONObject data = response.getJSONObject("data");
						// The count text is the server value, a space, and the localized unit
						// string, for example "12" followed by that unit.
						String candyCount = data.getString("myCandyLength") + " " + fragment.getString(R.string.ea);
						fragment.binding.textView.setText(candyCount);
						int pageNo = data.getInt("pageNo");
						fragment.page = pageNo;
						int maxPageNo = data.getInt("maxPageNo");
						fragment.pageCount = maxPageNo;
						JSONArray candyList = data.getJSONArray("candyList");
						int i = 0;
						while (i < candyList.length()) {
							JSONObject candyJson = candyList.getJSONObject(i);
							int userCandyNo = candyJson.getInt("userCandyNo");
							int userCandyLength = candyJson.getInt("userCandyLength");
							// The type value is read but discarded; the read still throws if the
							// key is absent, so every candy entry must carry it.
							candyJson.getString("userCandyType");
							String userCandyReason = candyJson.getString("userCandyReason");
							String userCandySdate = candyJson.getString("userCandySdate");
							String userCandyLengthColor = candyJson.getString("userCandyLengthColor");
							Candy candy = new Candy(userCandyNo, userCandyLength, userCandyReason, userCandySdate, userCandyLengthColor);
							fragment.candyItems.add(candy);
							i++;
						}
					}
				} else {
					CommonUtils.showResultError("\uacb0\uacfc \uc5d0\ub7ec resultCode :", resultCode, fragment.getFragmentActivity());
				}
				// This branch also hides the board activity's loading indicator, on success and on
				// error alike, before the task is disposed.
				fragment.getBoardActivity().hideLoading();
				fragment.loadTask.dispose();
				return;
			}
			// Any kind other than 16 to 19 ends up here and treats target as a search fragment,
			// appending results to searchItems.
			default: {
				BoardSearchFragment fragment = (BoardSearchFragment) target;
				JSONObject response = (JSONObject) obj;
				String result = response.getString("result");
				int resultCode = response.getInt("resultCode");
				if ("SUCCESS".equals(result)) {
					if (1 == resultCode) {
						JSONObject data = response.getJSONObject("data");
						int pageNo = data.getInt("pageNo");
						fragment.page = pageNo;
						int maxPageNo = data.getInt("maxPageNo");
						fragment.pageCount = maxPageNo;
						JSONArray boardList = data.getJSONArray("boardList");
						int i = 0;
						while (i < boardList.length()) {
							JSONObject board = boardList.getJSONObject(i);
							int boardNo = board.getInt("boardNo");
							String userGenderImage = board.getString("userGenderImage");
							String boardRandomNickname = board.getString("boardRandomNickname");
							String boardTabNo = board.getString("boardTabNo");
							String boardTitle = board.getString("boardTitle");
							String boardSdate = board.getString("boardSdate");
							String boardHit = board.getString("boardHit");
							String commentCnt = board.getString("commentCnt");
							boolean boardImg = board.getBoolean("boardImg");
							String boardContentTextColor = board.getString("boardContentTextColor");
							BoardVO boardVO = new BoardVO(boardNo, userGenderImage, boardRandomNickname, boardTabNo, boardTitle, boardSdate, boardHit, commentCnt, boardImg, boardContentTextColor);
							fragment.searchItems.add(boardVO);
							i++;
						}
					}
				} else {
					CommonUtils.showResultError("\uacb0\uacfc \uc5d0\ub7ec resultCode :", resultCode, fragment.getFragmentActivity());
				}
				fragment.loadTask.dispose();
				return;
			}
		}
	}

	/**
	 * Kind 1 sends one HTTP upload and returns an HttpResponse; the default groups cursor rows
	 * into the target map. Checked exceptions are rethrown unchanged through sneakyThrow, because
	 * this interface method declares none.
	 */
	@Override public final Object apply(Object obj) {
		try {
			switch (kind) {
			case 1: {
				CctTransportBackend backend = (CctTransportBackend) target;
				CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
				URL url = request.url;
				String LOG_TAG = Logging.getTag("CctTransportBackend");
				if (Log.isLoggable(LOG_TAG, Log.INFO)) {
					Log.i(LOG_TAG, String.format("Making request to: %s", url));
				}
				// Redirects are not followed automatically. A 301, 302 or 307 comes back as a
				// response carrying the Location URL instead.
				HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
				// The connect timeout is fixed at 30,000 ms, while the read timeout comes from the
				// backend.
				connection.setConnectTimeout(30000);
				connection.setReadTimeout(backend.readTimeout);
				connection.setDoOutput(true);
				connection.setInstanceFollowRedirects(false);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
				String content_encoding = "Content-Encoding";
				// The request body is gzip-compressed and declared as such; Accept-Encoding asks
				// for a gzip reply, which is decoded below only when the server says so.
				connection.setRequestProperty(content_encoding, "gzip");
				String content_type = "Content-Type";
				connection.setRequestProperty(content_type, "application/json");
				String accept_encoding = "Accept-Encoding";
				connection.setRequestProperty(accept_encoding, "gzip");
				String apiKey = request.apiKey;
				// The API key header is sent only when the request carries a key.
				if (apiKey != null) {
					connection.setRequestProperty("X-Goog-Api-Key", apiKey);
				}
				// Closing the gzip stream in try-with-resources writes its trailer before the
				// response is read.
				try (OutputStream outputStream = connection.getOutputStream();
						OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
					BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
					backend.dataEncoder.encode(request.requestBody, bufferedWriter);
				} catch (ConnectException | UnknownHostException exception) {
					Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
					return new CctTransportBackend.HttpResponse(500, null, 0L);
				} catch (EncodingException | IOException exception) {
					Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
					return new CctTransportBackend.HttpResponse(400, null, 0L);
				}
				// getResponseCode blocks until the server's status line arrives.
				int responseCode = connection.getResponseCode();
				Integer status = Integer.valueOf(responseCode);
				String statusTag = Logging.getTag("CctTransportBackend");
				if (Log.isLoggable(statusTag, Log.INFO)) {
					Log.i(statusTag, String.format("Status Code: %d", status));
				}
				Logging.d(connection.getHeaderField(content_type), "CctTransportBackend", "Content-Type: %s");
				Logging.d(connection.getHeaderField(content_encoding), "CctTransportBackend", "Content-Encoding: %s");
				// Redirect codes skip to the Location response below, and any other non-200 code
				// returns at once with no body read and a wait of 0.
				if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
					if (responseCode != 200) {
						return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
					}
					try (InputStream inputStream = connection.getInputStream();
							InputStream responseStream = "gzip".equals(connection.getHeaderField(content_encoding)) ? new GZIPInputStream(inputStream) : inputStream) {
						// Only a 200 reply is parsed, and its nextRequestWaitMillis becomes the
						// response's wait time.
						long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
						return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
					}
				}
				// A missing Location header makes the URL constructor throw, which is rethrown
				// through sneakyThrow.
				return new CctTransportBackend.HttpResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
			}
			default:
				Map map = (Map) target;
				Cursor cursor = (Cursor) obj;
				// Groups rows by the id in column 0. For rows (7,a,1), (7,b,2) and (9,c,3) the map
				// ends up with two entries: 7 holds metadata built from a/1 and b/2, and 9 holds
				// c/3.
				while (cursor.moveToNext()) {
					long id = cursor.getLong(0);
					Set set = (Set) map.get(Long.valueOf(id));
					if (set == null) {
						set = new HashSet();
						map.put(Long.valueOf(id), set);
					}
					set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
				}
				// The map is filled in place, so nothing is returned.
				return null;
			}
		} catch (Throwable throwable) {
			// sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
			// checks.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Runs whatever the task's outcome, and the task itself is never inspected.
	 */
	@Override public final void onComplete(Task task) {
		switch (kind) {
		case 12:
			// Kind 12 completes the wakeful intent that target holds.
			WakeLockHolder.completeWakefulIntent((Intent) target);
			return;
		case 13:
			b0_2 operation = (b0_2) target;
			// trySetResult does nothing if the source is already complete, so a repeated call does
			// not throw.
			operation.b.trySetResult(null);
			return;
		default:
			((ScheduledFuture) target).cancel(false);
			return;
		}
	}

	/**
	 * Queues a task source under the operation key. Sources for the same key are kept in arrival
	 * order, and the task completes when subscriber.syncTopics() later drains them.
	 */
	@Override public final Task then(Object obj) {
		// target is the topic name, and the incoming object is the subscriber that will carry out
		// the operation.
		String topic = (String) target;
		final TopicsSubscriber subscriber = (TopicsSubscriber) obj;
		TopicOperation operation = new TopicOperation("S", topic);
		TopicsStore store = subscriber.store;
		// The operation is written to the store under the store's lock before its task source is
		// queued.
		synchronized (store) {
			store.store.addTopicOperation(operation.serializedString);
		}
		// The returned task completes only when something later sets this source.
		TaskCompletionSource taskSource = new TaskCompletionSource();
		synchronized (subscriber.pendingOperations) {
			String key = operation.serializedString;
			ArrayDeque pending;
			// Calls with the same serialized operation share one deque; two identical calls leave
			// two sources queued in arrival order.
			if (subscriber.pendingOperations.containsKey(key)) {
				Object existing = subscriber.pendingOperations.getOrDefault(key, null);
				pending = (ArrayDeque) existing;
			} else {
				pending = new ArrayDeque();
				subscriber.pendingOperations.put(key, pending);
			}
			pending.add(taskSource);
		}
		Task task = taskSource.task;
		// Called after leaving the pendingOperations lock, so processing does not hold it.
		subscriber.syncTopics();
		return task;
	}

	/**
	 * Converts a finished task holding a reply Bundle into a string. A canceled task throws
	 * CancellationException, an IOException is rethrown as is, and any other failure is wrapped in
	 * RuntimeExecutionException.
	 */
	@Override public final Object then(Task task) {
		try {
			Object result;
			// The flags, exception and result are read under the task's lock so that all of them
			// describe the same completed state.
			synchronized (task.lock) {
				TextBindingSupport.checkState("Task is not yet complete", task.complete);
				if (task.canceled) {
					throw new CancellationException("Task is already canceled.");
				}
				if (IOException.class.isInstance(task.exception)) {
					throw (Throwable) IOException.class.cast(task.exception);
				}
				Exception exception = task.exception;
				if (exception != null) {
					throw new RuntimeExecutionException(exception);
				}
				result = task.result;
			}
			// A null Bundle is reported the same way as a reply that has no recognizable fields.
			Bundle bundle = (Bundle) result;
			if (bundle == null) {
				throw new IOException("SERVICE_NOT_AVAILABLE");
			}
			// Checks in order: registration_id, then unregistered, then error. "RST" maps to
			// INSTANCE_ID_RESET, any other error text becomes the exception message, and if none
			// is present the reply is logged and SERVICE_NOT_AVAILABLE is thrown.
			String string = bundle.getString("registration_id");
			if (string == null) {
				String unregistered = bundle.getString("unregistered");
				if (unregistered == null) {
					String error = bundle.getString("error");
					if ("RST".equals(error)) {
						throw new IOException("INSTANCE_ID_RESET");
					}
					if (error != null) {
						throw new IOException(error);
					}
					// The new Throwable adds a stack trace to the warning without throwing.
					Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
					throw new IOException("SERVICE_NOT_AVAILABLE");
				}
				// An unregistered value is returned in place of a registration id.
				string = unregistered;
			}
			return string;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original exception is thrown unchanged.
		// The RuntimeException return type lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
