package com.galvedex.kidspolice.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers broadcast receivers through one context and remembers which are registered, so a
 * receiver is registered once and unregistered only while registered.
 */
public class ReceiverManager {

    private static ReceiverManager instance;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final Context context;

    private ReceiverManager(Context context) {
        this.context = context;
    }

    /**
     * Gives the shared instance for this context, normally the application context.
     */
    public static synchronized ReceiverManager init(Context context) {
        if (instance == null || instance.context != context) {
            instance = new ReceiverManager(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        if (!isReceiverRegistered(receiver)) {
            receivers.add(receiver);
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public boolean isReceiverRegistered(BroadcastReceiver receiver) {
        return receivers.contains(receiver);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receivers.remove(receiver)) {
            context.unregisterReceiver(receiver);
        }
    }
}
