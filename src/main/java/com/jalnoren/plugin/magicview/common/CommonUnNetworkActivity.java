package com.jalnoren.plugin.magicview.common;

import android.app.Activity;
import android.os.Bundle;

import com.jalnoren.plugin.magicview.R;

/** The no-network page of non-Chinese systems: a notice and a close. */
public class CommonUnNetworkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_un_network_magic);
        findViewById(R.id.magic_un_network_close).setOnClickListener(v -> finish());
    }
}
