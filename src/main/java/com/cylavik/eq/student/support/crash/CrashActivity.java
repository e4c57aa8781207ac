/*
 * Crash screen whose only way out is the exit button, which finishes the activity; outside touches
 * and the back key are ignored.
 */
package com.cylavik.eq.student.support.crash;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.databinding.CrashBinding;

public class CrashActivity extends Activity {

    private CrashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.crash);

        super.onCreate(savedInstanceState);
        super.setFinishOnTouchOutside(false);

        init();
    }

    private void init() {
        binding.exit.setOnClickListener(view -> finish());
    }

    /**
     * Left empty without calling super, so the back key does not finish this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
