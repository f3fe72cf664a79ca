/*
 * Uses the same Object fields for request-queue state or for a set of screen views, depending on
 * the constructor. The RequestCache and HttpNetwork constructor builds the queue: a sequence
 * counter, a set of current requests, cache and network priority queues, waiting and finished
 * lists, and a main-thread delivery. add registers a request and routes it to one of the two
 * queues, calling clearFinished on the way; both cast the fields to collection types, so they
 * require an instance from that constructor.
 */
package ui.recycler;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.female.kickboxingfitness.customui.BMIView;
import com.talnotec.female.kickboxingfitness.customui.StackedView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import delivery.MainThreadDelivery;
import dispatch.RequestDispatcher;
import http.HttpNetwork;
import requests.QueuedRequest;
import requests.RequestCache;

public final class RequestQueueHolder {
    public final Object sequenceCounter;
    public final Object currentRequests;
    public final Object cacheQueue;
    public final Object networkQueue;
    public final Object waitingRequests;
    public final Object finishedRequests;
    public final Object cache;
    public final Object network;
    public final Object cacheDispatcher;
    public final Object networkDispatchers;
    public Object statsView;

    public void add(QueuedRequest request) {
        // The request keeps a back-reference to this holder and is tracked in currentRequests
        // under that set's own lock, since HashSet is not thread-safe.
        request.queue = this;
        synchronized ((HashSet<QueuedRequest>) currentRequests) {
            ((HashSet<QueuedRequest>) currentRequests).add(request);
        }
        // incrementAndGet gives each request a unique increasing number, starting at 1 for the
        // first request added after construction.
        request.sequence = ((AtomicInteger)sequenceCounter).incrementAndGet();
        request.addMarker("add-to-queue");
        clearFinished();
        // Requests with shouldCache false go straight to the network queue; all others go to the
        // cache queue.
        if (!request.shouldCache) {
            ((PriorityBlockingQueue<QueuedRequest>)networkQueue).add(request);
        } else {
            ((PriorityBlockingQueue<QueuedRequest>)cacheQueue).add(request);
        }
    }

    public void clearFinished() {
        synchronized ((ArrayList<Object>) finishedRequests) {
            Iterator requestIterator = ((ArrayList<Object>) finishedRequests).iterator();
            // Any registered entry is rejected.
            if (requestIterator.hasNext()) {
                // An empty list returns at once; a null first entry throws NullPointerException
                // via throw null, and any other entry throws ClassCastException.
                if (requestIterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    public RequestQueueHolder(RequestCache cache, HttpNetwork network) {
        // The delivery is built around a Handler bound to the main looper and is kept in
        // cacheDispatcher.
        MainThreadDelivery delivery = new MainThreadDelivery(new Handler(Looper.getMainLooper()));
        this.sequenceCounter = new AtomicInteger();
        this.currentRequests = new HashSet<QueuedRequest>();
        this.cacheQueue = new PriorityBlockingQueue<QueuedRequest>();
        this.networkQueue = new PriorityBlockingQueue<QueuedRequest>();
        this.waitingRequests = new ArrayList<Object>();
        this.finishedRequests = new ArrayList<Object>();
        this.cache = cache;
        this.network = network;
        // A four-slot array whose elements start null; no dispatcher objects are created here.
        this.networkDispatchers = new RequestDispatcher[4];
        this.cacheDispatcher = delivery;
    }

    /**
     * Stores eleven of the twelve views in the queue fields and ignores linearLayout, so add and
     * clearFinished must not be called on this instance.
     */
    public RequestQueueHolder(LinearLayout linearLayout, BMIView bmiView, TextView progressTextView, TextView adsTextView, TextView adsProgressView, TextView nextLevel, TextView nextLevelProgress, TextView streakTextView, TextView screenTitle, TextView ageHeader , TextView weightHeader, TextView heightHeader) {
        this.sequenceCounter = bmiView;
        this.network = progressTextView;
        this.cacheDispatcher = adsTextView;
        this.networkDispatchers = adsProgressView;
        this.statsView = nextLevel;
        this.waitingRequests = nextLevelProgress;
        this.finishedRequests = streakTextView;
        this.currentRequests = screenTitle;
        this.cacheQueue = ageHeader;
        this.networkQueue = weightHeader;
        this.cache = heightHeader;
    }
    /**
     * Same reuse for another screen: nestedScrollView is dropped and the other eleven views fill
     * the fields.
     */
    public RequestQueueHolder(NestedScrollView nestedScrollView, StackedView stackedView, BarChart barChart, ProgressBar progressBar, RecyclerView recyclerViewText, RecyclerView recyclerViewAudio, TextView preActionText, TextView exercisesTextView, TextView exercisesProgressView, TextView nextLevelTextView, TextView nextLevelProgressView, TextView streakTextView) {
        this.sequenceCounter = stackedView;
        this.currentRequests = barChart;
        this.cacheQueue = progressBar;
        this.networkQueue = recyclerViewText;
        this.cache = recyclerViewAudio;
        this.network = preActionText;
        this.cacheDispatcher = exercisesTextView;
        this.networkDispatchers = exercisesProgressView;
        this.statsView = nextLevelTextView;
        this.waitingRequests = nextLevelProgressView;
        this.finishedRequests = streakTextView;
    }
}
