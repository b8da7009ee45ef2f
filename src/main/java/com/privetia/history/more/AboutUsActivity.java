package com.privetia.history.more;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.common.Constant;

import java.util.Calendar;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

        setTopbarTitle("关于我们");


        ((TextView) findViewById(R.id.about_us_tv01)).setTypeface(typeface);
        ((TextView) findViewById(R.id.about_us_tv02)).setTypeface(typeface);
        ((TextView) findViewById(R.id.about_us_tv03)).setTypeface(typeface);
        ((TextView) findViewById(R.id.about_us_tv04)).setTypeface(typeface);

        // This is the same about_us_tv04 view that just received the typeface; its text is
        // replaced next.
        TextView copyrightTv = ((TextView) findViewById(R.id.about_us_tv04));

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Years that have a prepared string resource use it. Any other year builds the line at
        // runtime, with the year inserted as a plain number.
        if (year == 2023) {
            copyrightTv.setText(getResources().getString(R.string.copyright2023));
        } else if (year == 2024) {
            copyrightTv.setText(getResources().getString(R.string.copyright2024));
        } else if (year == 2025) {
            copyrightTv.setText(getResources().getString(R.string.copyright2025));
        } else {
            copyrightTv.setText("Copyright © " + year + " 版权所有");
        }

        //隐私政策
        TextView yinsiTv = ((TextView) findViewById(R.id.yinsi_tv));
        yinsiTv.setText(Html.fromHtml("<u>隐私政策</u>"));
        yinsiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and raw-resource keys used here are also used by the user-agreement
                // link and by LoginActivity, so one target screen serves every document and only
                // the content differs.
                Bundle extras = new Bundle();
                extras.putString(Constant.EXTRA_UNIT_NAME, "隐私政策");
                extras.putInt(Constant.EXTRA_EXPLAIN_RAW_ID, R.raw.yinsi_shengming);

                Intent mIntent = new Intent();
                mIntent.setClass(mContext, YinsishengmingActivity.class);
                mIntent.putExtras(extras);
                mContext.startActivity(mIntent);
            }
        });

        //用户协议
        TextView xieyiTv = ((TextView) findViewById(R.id.yonghu_xieyi_tv));
        xieyiTv.setText(Html.fromHtml("<u>用户协议</u>"));
        xieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                //用户协议
                extras.putString(Constant.EXTRA_UNIT_NAME, "用户协议");
                extras.putInt(Constant.EXTRA_EXPLAIN_RAW_ID, R.raw.yonghu_xieyi);

                Intent mIntent = new Intent();
                mIntent.setClass(mContext, YinsishengmingActivity.class);
                mIntent.putExtras(extras);
                mContext.startActivity(mIntent);
            }
        });

        ((TextView) findViewById(R.id.about_us_lianxi_qq)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the view id, tapping this opens the FAQ screen and passes no extras.
                gotoActivity(null, ChangjianQuestionActivity.class, false);

            }
        });

        //隐私安全投诉举报
        TextView yinsi_tv_feedback = ((TextView) findViewById(R.id.yinsi_tv_feedback));
        yinsi_tv_feedback.setText(Html.fromHtml("<u>隐私安全投诉举报</u>"));
        yinsi_tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complaint text comes from a string resource and is shown in a dialog with a
                // single acknowledge button.
                AboutUsActivity.this.showTipDialog(getResources().getString(R.string.yinsi_feedback), "我知道了");
            }
        });


        //备案信息
        TextView beian_tv = ((TextView) findViewById(R.id.beian_tv));
        // The underline is drawn through the text paint's flags, whereas the other links wrap
        // their text in HTML <u> markup.
        beian_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        beian_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // An implicit VIEW intent carrying the https URI hands the page to whichever app
                // the system resolves for it.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://beian.miit.gov.cn");
                intent.setData(content_url);
                startActivity(intent);
            }
        });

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
