/*
 * Adapts one object to many roles through an int kind and an untyped target, which several
 * constructors build for their role. As Glide support it reads image header bytes from an
 * InputStream and rewinds a marked buffered stream, and it also wraps byte arrays as ByteBuffers
 * and builds resource and HTTP loaders. A CountDownLatch target is released by any task outcome.
 * Other methods forward menu callbacks to an ActionMenuView, drive two form fields, and send a
 * one-way logging binder call. One more maps app set ID failures to fallback or failed tasks.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p1_2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import appset.AppSetIdClient;
import binderio.BinderCodec;
import app.board.BoardDetailFragment;
import app.board.JoinFragment;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import emojitext.EmojiTextSupport;
import gmsapi.RemoteTask;
import gmsclient.ParcelPayload;
import gmsclient.RemoteClient;
import adapters.TextBindingAdapters;
import imageheader.HeaderReader;
import imageheader.StreamEndException;
import lrucache.ModelLru;
import measurement.RemoteServiceRef;
import menu.MenuCallback;
import menu.MenuModel;
import model.ByteConverter;
import provision.InstanceFactory;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import telemetry.LoggingClient;
import telemetry.LoggingServiceProxy;
import textwatch.TextChangeCallback;
import viewcompat.InsetsBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import yyy.banmalmode.R;

import javax.inject.Provider;

public final class TypedReader implements p1_2,
        MenuCallback,
        androidx.databinding.j_2,
        DataRewinder,
        ByteConverter,
        ModelLoaderFactory,
        HeaderReader,
        RequestManagerTreeNode,
        InstanceFactory,
        RemoteTask,
        Continuation,
        OnSuccessListener,
        OnFailureListener,
        OnCanceledListener,
        TextChangeCallback {

    /**
     * Set by each constructor; onTextChanged (25 vs. other), buildLoader (13 vs. other) and
     * toString (16 vs. other) branch on it.
     */
    public final int kind;

    /**
     * Each method casts this to the type its role needs, so a wrong target fails only when that
     * method runs.
     */
    public Object target;

    public TypedReader(int i) {
        this.kind = i;
        // kind 10 starts with an empty ArrayDeque, and kind 14 with a nested kind-12 reader that
        // owns a ModelLru. Every other kind starts with a new InsetsBuilder.
        switch (i) {
            case 10:
                this.target = new ArrayDeque();
                break;
            case 14:
                this.target = new TypedReader((androidx.activity.result.c_2) null);
                break;
            default:
                this.target = new InsetsBuilder();
                break;
        }
    }

    /**
     * Leaves target null; the second argument is not stored.
     */
    public TypedReader(int i, int extra) {
        this.kind = i;
    }

    public TypedReader(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * kind 21; a null service reference is rejected at construction.
     */
    public TypedReader(RemoteServiceRef serviceRef) {
        this.kind = 21;
        TextBindingAdapters.requireNonNull(serviceRef);
        this.target = serviceRef;
    }

    /**
     * kind 9. The mark with a limit of 5242880 bytes (5 MiB) lets rewind return to the start as
     * long as no more than that has been read.
     */
    public TypedReader(InputStream inputStream, ArrayPool bufferPool) {
        this.kind = 9;
        RecyclableBufferedInputStream bufferedStream = new RecyclableBufferedInputStream(inputStream, bufferPool);
        this.target = bufferedStream;
        bufferedStream.mark(5242880);
    }

    /**
     * kind 6; the TextView is wrapped for emoji support and null is rejected.
     */
    public TypedReader(TextView textView) {
        this.kind = 6;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new EmojiTextSupport(textView);
    }

    /**
     * kind 22. A single countDown from onSuccess, onFailure or onCanceled releases the latch, so
     * any task outcome wakes a waiting thread.
     */
    public TypedReader(SyncMarker marker) {
        this.kind = 22;
        this.target = new CountDownLatch(1);
    }

    public TypedReader(androidx.activity.result.c_2 owner) {
        this.kind = 12;
        this.target = new ModelLru(this);
    }

    /**
     * InputStream.read gives 0–255 or -1, and -1 becomes StreamEndException, so callers never see
     * end of stream as data.
     */
    @Override
    public short readUInt8() throws IOException {
        int i = ((InputStream) this.target).read();
        if (i == -1) {
            throw new StreamEndException();
        }
        return (short) i;
    }

    @Override
    public Class dataClass() {
        return ByteBuffer.class;
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void release() {
        ((RecyclableBufferedInputStream) this.target).releaseBuffer();
    }

    /**
     * Returns false on every path that reaches the return.
     */
    @Override
    public boolean onItemSelected(MenuModel menuModel, MenuItem menuItem) {
        ActionMenuView.OnMenuItemClickListener itemClickListener = ((ActionMenuView) this.target).mOnMenuItemClickListener;
        if (itemClickListener != null) {
            ToolbarHolder toolbarHolder = (ToolbarHolder) itemClickListener;
            Iterator it = ((CopyOnWriteArrayList) ((Toolbar) toolbarHolder.target).mMenuHostHelper.mMenuProviders).iterator();
            if (it.hasNext()) {
                androidx.activity.result.c_2.z(it.next());
                throw null;
            }
            ((Toolbar) toolbarHolder.target).getClass();
        }
        return false;
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onModeChange(MenuModel menuModel) {
        MenuCallback callback = ((ActionMenuView) this.target).mMenuBuilderCallback;
        if (callback != null) {
            callback.onModeChange(menuModel);
        }
    }

    /**
     * The package name is read from the Context provider on each call, and null is rejected with
     * NullPointerException.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((Provider) this.target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Big-endian: the first byte read is the high byte. Bytes 0x12 then 0x34 give 0x1234 (4660).
     */
    @Override
    public int readUInt16() throws IOException {
        int high = readUInt8() << 8;
        return readUInt8() | high;
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onTextChanged(CharSequence text, int count) {
        switch (this.kind) {
            case 25:
                BoardDetailFragment boardViewFragment = (BoardDetailFragment) this.target;
                boardViewFragment.getClass();
                // Empty text makes the button INVISIBLE, so it keeps its layout space.
                boardViewFragment.binding.commentSendButton.setVisibility((text.toString().length() > 0 ? 1 : (text.toString().length() == 0 ? 0 : -1)) <= 0 ? View.INVISIBLE : View.VISIBLE);
                break;
            default:
                JoinFragment joinFragment = (JoinFragment) this.target;
                // Example: password "abcdefgh" (8 chars) and matching text set passwordConfirmed
                // to true. "abcdefg" (7 chars) fails even when both fields match.
                joinFragment.passwordConfirmed = false;
                // Confirmation passes only when the password has at least 8 characters and equals
                // this text. passwordConfirmed is reset first, so any failing edit leaves it false.
                if (joinFragment.binding.mPasswordEditText.getText().toString().length() <= 7 || !joinFragment.binding.mPasswordEditText.getText().toString().equals(text.toString())) {
                    joinFragment.binding.mPasswordCheckText.setTextColor(Color.RED);
                    joinFragment.binding.mPasswordCheckText.setText(joinFragment.getString(R.string.join_error_ment_pw2));
                } else {
                    joinFragment.passwordConfirmed = true;
                    joinFragment.binding.mPasswordCheckText.setText("");
                }
                break;
        }
    }

    @Override
    public void k(Object obj) {
        androidx.activity.result.c_2.z(obj);
        throw null;
    }

    /**
     * ByteBuffer.wrap does not copy, so later changes to bArr show through the returned buffer.
     */
    @Override
    public Object convert(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    /**
     * Resets to the position marked in the constructor and returns the same stream object.
     */
    @Override
    public Object rewind() {
        ((RecyclableBufferedInputStream) this.target).reset();
        return (RecyclableBufferedInputStream) this.target;
    }

    @Override
    public void n(Object obj) {
        androidx.activity.result.c_2.z(obj);
        throw null;
    }

    /**
     * The payload is written after a 0/1 present flag, with a null payload writing only 0.
     * transact uses flag 1, IBinder.FLAG_ONEWAY, with no reply parcel. The task's result is set to
     * null right after sending, so success means only that the call was dispatched.
     */
    @Override
    public void execute(RemoteClient remoteClient, Object obj) {
        try {
            ParcelPayload payload = (ParcelPayload) this.target;
            LoggingClient client = (LoggingClient) remoteClient;
            TaskCompletionSource taskSource = (TaskCompletionSource) obj;
            LoggingServiceProxy proxy = (LoggingServiceProxy) client.getService();
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken(proxy.descriptor);
            int version = BinderCodec.version;
            if (payload == null) {
                parcelObtain.writeInt(0);
            } else {
                parcelObtain.writeInt(1);
                payload.writeToParcel(parcelObtain, 0);
            }
            try {
                proxy.remote.transact(1, parcelObtain, null, 1);
            } finally {
                parcelObtain.recycle();
            }
            taskSource.setResult(null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public ModelLoader buildLoader(MultiModelLoaderFactory registry) {
        // kind 13 pairs the resources in target with UnitModelLoader. Any other kind expects
        // target to be another TypedReader, as the kind-14 constructor creates.
        switch (this.kind) {
            case 13:
                return new ResourceLoader((Resources) this.target, UnitModelLoader.instance);
            default:
                return new HttpGlideUrlLoader((TypedReader) this.target);
        }
    }

    @Override
    public Object then(Task task) {
        AppSetIdClient appSetIdClient = (AppSetIdClient) this.target;
        // Successful and canceled tasks pass through untouched.
        if (task.isSuccessful() || task.canceled) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiException) {
            int code = ((ApiException) exception).status.code;
            // Codes 43001–43003 and 17 retry through the fallback client; 43000 and 15 each become
            // a new task failed with their own message. Any other ApiException code, and any
            // non-ApiException failure, returns the original task. Example: code 15 yields a task
            // failed with the timeout message.
            if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
                task = appSetIdClient.fallback.requestInfo();
            } else {
                Exception failure;
                if (code == 43000) {
                    failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    task = new Task();
                } else {
                    if (code != 15) {
                        return task;
                    }
                    failure = new Exception("The operation to get app set ID timed out. Please try again later.");
                    task = new Task();
                }
                task.setException(failure);
            }
        }
        return task;
    }

    /**
     * Fills bArr from index 0 with up to i bytes and may return fewer at end of stream. It throws
     * only when nothing was read and the stream ended. Example: i = 4 with 2 bytes left returns 2,
     * and i = 0 returns 0 without reading.
     */
    public int readFully(int i, byte[] bArr) throws IOException {
        int total = 0;
        int read = 0;
        while (total < i && (read = ((InputStream) this.target).read(bArr, total, i - total)) != -1) {
            total += read;
        }
        if (total != 0 || read != -1) {
            return total;
        }
        throw new StreamEndException();
    }

    /**
     * A negative request skips nothing. When skip makes no progress, one byte is read to tell a
     * stall from end of stream. Example: j = 10 with 6 bytes left returns 6 once a read reports
     * -1.
     */
    @Override
    public long skip(long j) throws IOException {
        if (j < 0) {
            return 0L;
        }
        long remaining = j;
        while (remaining > 0) {
            long skipped = ((InputStream) this.target).skip(remaining);
            if (skipped <= 0) {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                skipped = 1;
            }
            remaining -= skipped;
        }
        return j - remaining;
    }

    @Override
    public String toString() {
        // Only kind 16 appends the wrapped SupportRequestManagerFragment.
        switch (this.kind) {
            case 16:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    // Lets a checked exception pass through a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
