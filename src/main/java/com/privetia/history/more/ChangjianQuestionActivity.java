/*
 * Shows the FAQ screen. The contact row opens a dialog built from two string resources. The line
 * below it shows the customer-service WeChat id read from preferences, which LoginActivity's
 * background fetch writes, so the text reflects whatever was last stored.
 */
package com.privetia.history.more;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.PrefUtil;

public class ChangjianQuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        setTopbarTitle("常见问题");

        ((TextView) findViewById(R.id.about_us_lianxi_qq)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BuilderDialog(mContext) {

                    // The positive action is empty, so confirming the dialog runs no code in this
                    // class.
                    @Override
                    public void positiveDo(Dialog dialog) {

                    }
                }.showForgetDialog(getResources().getString(R.string.advice_dialog_tip01), getResources().getString(R.string.advice_dialog_tip02));
            }
        });

        // The value is read once, in onCreate. A value saved later by the fetch appears only when
        // the screen is created again.
        String wechat = PrefUtil.get_SERVICE_WECHAT(mContext);
        ((TextView) findViewById(R.id.about_us_lianxi_qq_number)).setText("客服微信：" + wechat);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
