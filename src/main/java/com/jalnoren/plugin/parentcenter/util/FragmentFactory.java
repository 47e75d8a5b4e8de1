/*
 * Creates the parent center's page fragments on demand and caches one instance per position
 * constant in a shared static SparseArrayCompat. getFragment returns the cached fragment for a
 * position, or builds it on first request and caches it. remove empties the cache, so the next
 * request for each position builds a fresh fragment. Positions outside the five known constants
 * yield null.
 */
package com.jalnoren.plugin.parentcenter.util;

import android.support.v4.util.SparseArrayCompat;

import com.jalnoren.plugin.parentcenter.BBFragment;
import com.jalnoren.plugin.parentcenter.fragment.AboutUsFragment;
import com.jalnoren.plugin.parentcenter.fragment.BabyInfoFragment;
import com.jalnoren.plugin.parentcenter.fragment.RestInfoFragment;
import com.jalnoren.plugin.parentcenter.fragment.WeiXinFragment;
import com.jalnoren.plugin.parentcenter.fragment.WelfareFragment;

/**
 * 描述：Fragment工厂
 */
public class FragmentFactory {
    public static final int FRAGMENT_NONE = -1;
    public static final int FRAGMENT_WELFARE = 0;
    public static final int FRAGMENT_WEIXIN = 1;
    public static final int FRAGMENT_BABYINFO = 2;
    public static final int FRAGMENT_RESTINFO = 3;
    public static final int FRAGMENT_ABOUT = 4;

    /**
     * Static, so it is shared by all callers and outlives any one screen until remove is called.
     * It is created lazily on the first getFragment.
     */
    static SparseArrayCompat<BBFragment> cachesFragment;

    public static BBFragment getFragment(int position) {
        if(cachesFragment == null){
            cachesFragment = new SparseArrayCompat<>();
        }
        BBFragment fragment = cachesFragment.get(position);
        // A miss also happens for an unknown position, where the switch leaves fragment null and
        // null is cached and returned.
        if(fragment == null) {
            switch (position) {
                case FRAGMENT_WELFARE:
                    fragment = new WelfareFragment();
                    break;
                case FRAGMENT_WEIXIN:
                    fragment = new WeiXinFragment();
                    break;
                case FRAGMENT_BABYINFO:
                    fragment = new BabyInfoFragment();
                    break;
                case FRAGMENT_RESTINFO:
                    fragment = new RestInfoFragment();
                    break;
                case FRAGMENT_ABOUT:
                    fragment = new AboutUsFragment();
                    break;
                default:
                    break;
            }
            cachesFragment.put(position,fragment);
        }
        return fragment;
    }

    /**
     * Clears the entries but keeps the array object, so later getFragment calls repopulate it.
     */
    public static void remove(){
        if(cachesFragment != null){
            cachesFragment.clear();
        }
    }

}
