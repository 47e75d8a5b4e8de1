package com.jalnoren.app;

import android.app.Activity;
import android.os.Bundle;

import com.ralbetec.jalnoren.amusement.databinding.MainBinding;

/** The launcher: its content is the surface where the game draws. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MainBinding.inflate(getLayoutInflater()).getRoot());
        App.get().mainActivity = this;
    }
}
