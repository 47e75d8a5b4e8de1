package com.ralbetec.jalnoren.base.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.utils.NetUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners of every connectivity change; the receiver is registered with the first listener. */
public class NetChangeManager {
    private static final NetChangeManager INSTANCE = new NetChangeManager();
    private final List<NetWorkChangeListener> listeners = new CopyOnWriteArrayList<>();
    private BroadcastReceiver receiver;

    public interface NetWorkChangeListener {
        /** netType is one of NetUtil's TYPE_ values. */
        void onNetChange(Context context, Intent intent, int netType);
    }

    public static NetChangeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(NetWorkChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int netType = NetUtil.getNetworkType();
                    for (NetWorkChangeListener l : listeners) {
                        l.onNetChange(context, intent, netType);
                    }
                }
            };
            BBHelper.getAppContext().registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void removeListener(NetWorkChangeListener listener) {
        listeners.remove(listener);
    }
}
