/*
 * Keeps one DispatchingReceiver registered with a context only while it is wanted.
 * updateRegistration registers the receiver for the filter when the registered flag is set or
 * listeners exist and none is registered yet. It unregisters and drops the receiver once the flag
 * is off and the listener set is empty. Subclasses supply onReceive.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.activity.result.c_2;

import app.core.DispatchingReceiver;
import app.owner.ReceiverOwner;

import java.util.HashSet;
import java.util.Iterator;

public abstract class BroadcastRegistrar {
	/**
	 * Whether this set is empty is one of the two conditions that keep the receiver registered.
	 */
	public final HashSet listeners = new HashSet();

	public final ReceiverOwner owner;

	/**
	 * BroadcastRegistrar가 수신하려는 action들을 위한 IntentFilter
	 */
	public final IntentFilter filter;

	public final Context context;

	public DispatchingReceiver receiver = null;
	public volatile boolean registered = false;

	/**
	 *
	 * @param intentFilter: {@link BroadcastRegistrar#filter}
	 * @param context: {@link BroadcastRegistrar#context}
	 */
	public BroadcastRegistrar(ReceiverOwner owner, IntentFilter intentFilter, Context context) {
		this.owner = owner;
		this.filter = intentFilter;
		Context applicationContext = context.getApplicationContext();
		// The application context is kept when there is one, and the given context is used only
		// when getApplicationContext returns null.
		this.context = applicationContext != null ? applicationContext: context;
	}

	public abstract void onReceive(Context context, Intent intent);

	/**
	 * Calling this again with the same state does nothing, because the receiver null check stops a
	 * second registration and a second unregistration.
	 */
	public final void updateRegistration() {
		if ((this.registered || !this.listeners.isEmpty())
				&& this.receiver == null) {
			this.receiver = new DispatchingReceiver(10, this, 0);
			context.registerReceiver(this.receiver, this.filter);
		}

		if (!this.registered) {
			if (this.listeners.isEmpty()) {
				if (this.receiver != null) {
					context.unregisterReceiver(this.receiver);
					this.receiver = null;
				}
			}
		}

	}

	public final synchronized void dispatchPending() {

		Iterator localIterator = new HashSet(this.listeners).iterator();

		if (localIterator.hasNext()) {
			c_2.z(localIterator.next());
			throw null;
		}

	}
}
