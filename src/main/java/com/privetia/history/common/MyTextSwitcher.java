/*
 * Cycles a TextSwitcher through a string array, one entry every three seconds. startAnim runs a
 * Timer whose task posts a message, and the handler then advances index and sets the text.
 * setDataStrList must supply a non-empty array before startAnim or getMakeView runs, since both
 * index into it. Detaching cancels the timer, and reattaching restarts it if it was started
 * before.
 */
package com.privetia.history.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.privetia.history.R;

import java.util.Timer;
import java.util.TimerTask;

public class MyTextSwitcher extends TextSwitcher {

        private Context mContext;
        String[] resources;
        int index = 0;
        private Timer timer;


        /**
         * Bound to the looper of the thread that created the view, so setText runs there rather
         * than on the Timer thread.
         */
        private Handler mHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                        if (msg.what == 1) {
                                index = next();
                                updateText();
                        }
                }

        };

        private class MyTask extends TimerTask {

                @Override
                public void run() {
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);
                }

        }

        public MyTextSwitcher(Context context, AttributeSet attrs) {
                super(context, attrs);
                this.mContext = context;
        }
        
        
        public MyTextSwitcher(Context context) {
                super(context);
                this.mContext = context;
        }

        public void setDataStrList(String[] resources){
            this.resources = resources;
        }

        private int next() {
                // Wraps to the start: with three strings, index 2 gives 3, which becomes 0.
                int i = index+1;
                if (i > (resources.length-1)) {
                        i = i - resources.length;
                }
                return i;
        }

        private void updateText() {
                setText(resources[index]);
        }

        /**
         * Builds a grey, vertically centred TextView at 13sp showing the current string.
         */
        public View getMakeView() {
                TextView t = new TextView(mContext);
                t.setTextColor(getResources().getColor(R.color.about_grey));
                t.setText(resources[index]);
                t.setGravity(Gravity.CENTER_VERTICAL);
                t.setTextSize(13);
                return t;
        }

        public void startAnim() {
                if (timer != null) timer.cancel();
                timer = new Timer();
                // The first tick comes after 1 ms, then one every 3000 ms; any earlier timer is
                // cancelled first so that only one runs.
                timer.scheduleAtFixedRate(new MyTask(), 1, 3000);
        }

        @Override
        protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Restarts only if startAnim ran before; the timer reference is kept after
                // detaching so that this check works.
                if (timer != null) startAnim();
        }

        @Override
        protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                if (timer != null) timer.cancel();
        }

}
