/*
 * Builds and shows the app's modal dialogs (tips, a warning, the forgot-password notice, the
 * privacy and terms consent, the exit prompt, a grid list and the reading settings panel), each
 * inflated from a layout onto a Dialog styled commondialog. Every show method stores its new
 * Dialog in the shared dialog field, which cancel(), negativeDo() and the button listeners read at
 * click time. Subclasses supply positiveDo for the confirm action, while the two-button dialogs
 * and the settings panel send their cancel button through negativeDo, which closes the dialog and
 * then calls the optional CancelListener. setNightStyle recolours the shared layout ids for night
 * or day and applies the typeface picked once in the constructor. HTML messages pass through
 * getClickableHtml and setLinkClickable, so their links open the agreement screens or the app
 * market page.
 */
package com.privetia.history.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.privetia.history.R;
import com.privetia.history.more.YinsishengmingActivity;

import java.util.Calendar;

/**
 * Listeners read the dialog field when clicked, not when built, so after a second show call on the
 * same instance the first dialog's buttons act on the second; keep one dialog per instance at a
 * time.
 */
public abstract class BuilderDialog {

    /**
     * Replaced by each show method; cancel() and negativeDo dereference it, so one of the show
     * methods must have run first.
     */
    private Dialog dialog;
    private Context mContext;

    /**
     * Fixed at construction, and null means the default face. Saving a new font style in the
     * settings panel does not update it for this instance, and only setNightStyle applies it.
     */
    private Typeface typeface;
    /**
     * Optional: negativeDo and the consent dialog's decline button call it only when it is
     * non-null.
     */
    private CancelListener iCancelListener;
    public CancelListener getiCancelListener() {
        return iCancelListener;
    }

    public void setiCancelListener(CancelListener iCancelListener) {
        this.iCancelListener = iCancelListener;
    }

    /**
     * negativeDo calls this after closing the dialog, while the consent dialog's decline button
     * calls it directly and leaves the dialog open.
     */
    public interface CancelListener {
        public void doCancel();
    }

    /**
     * A stored font style of 1 loads the bundled font from assets; 0 and any other value leave
     * typeface null.
     */
    public BuilderDialog(Context context) {
        mContext = context;
        switch (PrefUtil.get_PLAY_TEXT_FONT_STYLE(context)) {
            case 0:
                typeface = null;
                break;
            case 1:
                typeface = Typeface.createFromAsset(mContext.getAssets(), "font/stkaiti.ttf");
                break;
            default:
                typeface = null;
                break;
        }
    }

    /**
     * Receives the current dialog. show and showNoCancel call this without closing first, so the
     * implementation must close the dialog itself if needed; the other callers cancel before
     * calling.
     */
    public abstract void positiveDo(Dialog dialog);

    /**
     * 提示对话框
     * @param msg
     * @param tipYes
     */
    public void showWarnDialog(String msg, String tipYes) {
        dialog = new Dialog(this.mContext,R.style.commondialog);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_tip, null);
        TextView tipMsg = (TextView) dialogView.findViewById(R.id.commondialog_tipmsg);
        tipMsg.setText(msg);
        // setNightStyle is not called for this dialog, so this red stays; that method would
        // overwrite the message colour and typeface.
        tipMsg.setTextColor(this.mContext.getResources().getColor(R.color.red));
        tipMsg.setGravity(Gravity.CENTER);
        Button btn_confirm = (Button) dialogView.findViewById(R.id.commondialog_ok);
        btn_confirm.setText(tipYes);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 忘记密码对话框
     * @param msg01
     * @param msg02
     */
    public void showForgetDialog(String msg01, String msg02) {
        // Only the cancel button is wired, and it just closes; the text under weixin_tv is
        // whatever get_SERVICE_WECHAT returns.
        dialog = new Dialog(this.mContext,R.style.commondialog);
        LayoutInflater inflater = dialog.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_forget_pwd, null);
        TextView tipMsg = (TextView) dialogView.findViewById(R.id.commondialog_tipmsg);
        tipMsg.setText(msg01);

        TextView tipMsg02 = (TextView) dialogView.findViewById(R.id.commondialog_tipmsg02);
        tipMsg02.setText(msg02);

        String weixinText = PrefUtil.get_SERVICE_WECHAT(mContext);
        TextView weixin_tv = (TextView) dialogView.findViewById(R.id.weixin_tv);
        weixin_tv.setText(weixinText);

        //取消text
        Button btn_Cancel = (Button) dialogView.findViewById(R.id.commondialog_cancel);
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        setNightStyle(dialogView);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 隐私政策  用户协议
     */
    public void showXieyiDialog() {
        dialog = new Dialog(this.mContext,R.style.commondialog);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_yinsi_shengming, null);

        // The href values 'yinsi' and 'xieyi' are not web URLs. getClickableHtml swaps them for
        // handlers from setLinkClickable that open the privacy and user-agreement texts.
        String msg = "欢迎您使用[" + mContext.getResources().getString(R.string.app_name) + "]！" +
                "<br>我们非常重视您的个人信息和隐私保护，为了更好地保障您的个人权益，我们依据最新法律法规要求，通过" +
                "<a  href='yinsi'>《隐私政策》</a>、" +
                "<a  style=\"color:#337FE5;\" href='xieyi'>《用户协议》</a>" +
                "向您明确信息收集、使用规则，并经您确认同意。";
        TextView tipMsg = (TextView) dialogView.findViewById(R.id.commondialog_tipmsg);
        tipMsg.setText(getClickableHtml(msg));
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tipMsg.setMovementMethod(LinkMovementMethod.getInstance());

        //取消
        Button btn_Cancel = (Button) dialogView.findViewById(R.id.commondialog_cancel);
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only notifies the listener. Because the dialog is not cancelable, it
                // stays on screen unless the listener closes it or leaves the screen.
                if (iCancelListener != null) iCancelListener.doCancel();
            }
        });

        //同意
        Button btn_agree = (Button) dialogView.findViewById(R.id.commondialog_ok);
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing closes the dialog before positiveDo runs.
                dialog.cancel();
                positiveDo(dialog);
            }
        });

        setNightStyle(dialogView);

        dialog.setContentView(dialogView);
        // Back and outside taps cannot dismiss the consent dialog, so the user has to choose one
        // of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 退出对话框，间隔超过20天时附带可点击的五星好评提示
     */
    public void showExitDialog() {
        dialog = new Dialog(this.mContext,R.style.commondialog);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_exit, null);
        //取消text
        Button btn_Cancel = (Button) dialogView.findViewById(R.id.commondialog_cancel);
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        //退出text
        Button btn_ok = (Button) dialogView.findViewById(R.id.commondialog_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting closes the dialog and then hands control to positiveDo.
                dialog.cancel();
                positiveDo(dialog);
            }
        });
        //有积分且距上次提示超过20天时弹出5星好评
        Calendar calendar = Calendar.getInstance();
        // Approximate day-of-year: zero-based month times 30 plus the day of month. For example, 5
        // March gives 2*30+5 = 65.
        int day = calendar.get(Calendar.MONTH) * 30 + calendar.get(Calendar.DAY_OF_MONTH);
        // Gap from the day stored when the prompt was last shown. With 50 stored and today 65, the
        // gap is 15.
        int monthDay = day - PrefUtil.get_CLICK_EXIT_DIALOG_MONTH(mContext);
        boolean showToday = true;
        // A gap within ±20 hides the prompt: 15 hides it, 25 shows it. Across the new year the gap
        // goes far negative; for example, 10 January (10) minus 20 December (350) is -340, so the
        // prompt shows.
        if(monthDay <= 20 && monthDay >= -20) showToday = false;
        // All three must hold: points above zero, the feedback flag still true (setLinkClickable
        // clears it once either feedback link is tapped), and the gap check above.
        if(PrefUtil.getPoints(mContext) > 0 && PrefUtil.get_IS_CLICK_FEEDBACK_DIALOG(mContext) && showToday) {
            TextView tipMsg = (TextView) dialogView.findViewById(R.id.commondialog_tipmsg);
            tipMsg.setText(getClickableHtml("如果您对我们的产品感到满意，期待您能在应用商店给予" +
                    "<a  href='good'>五星好评</a>；如果您在使用中觉得产品有某些不足，期待您在评论区给我们" +
                    "<a  style=\"color:#337FE5;\" href='bad'>提出意见</a>。"));
            tipMsg.setMovementMethod(LinkMovementMethod.getInstance());
            tipMsg.setGravity(Gravity.LEFT);
            // Storing today's value hides the prompt until the counted gap exceeds 20 again.
            PrefUtil.save_CLICK_EXIT_DIALOG_MONTH(mContext, day);
            btn_ok.setText("直接退出");
            View top = dialogView.findViewById(R.id.commondialog_top_title);
            top.setVisibility(View.VISIBLE);
        }

        setNightStyle(dialogView);

        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 富文本
     * @param ss
     * @param urlSpan
     */
    private void setLinkClickable(final SpannableStringBuilder ss, final URLSpan urlSpan) {
        // The new ClickableSpan takes the URLSpan's exact range and flags, so this must run while
        // the URLSpan is still attached; once it is removed, getSpanStart returns -1.
        int start = ss.getSpanStart(urlSpan);
        int end = ss.getSpanEnd(urlSpan);
        int flags = ss.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Routes by the raw href. 'xieyi' and 'yinsi' open YinsishengmingActivity with a
                // title and a raw resource id, while 'good' and 'bad' both go to the market page.
                // Any other href does nothing.
                String url = urlSpan.getURL();
                if (url.equals("xieyi")) {
                    Bundle bundleIntent = new Bundle();
                    bundleIntent.putString(Constant.EXTRA_UNIT_NAME, "用户协议");
                    bundleIntent.putInt(Constant.EXTRA_EXPLAIN_RAW_ID, R.raw.yonghu_xieyi);
                    Intent intent = new Intent();
                    intent.setClass(mContext, YinsishengmingActivity.class);
                    intent.putExtras(bundleIntent);
                    mContext.startActivity(intent);
                }
                if (url.equals("yinsi")) {
                    Bundle bundleIntent = new Bundle();
                    bundleIntent.putString(Constant.EXTRA_UNIT_NAME, "隐私政策");
                    bundleIntent.putInt(Constant.EXTRA_EXPLAIN_RAW_ID, R.raw.yinsi_shengming);
                    Intent intent = new Intent();
                    intent.setClass(mContext, YinsishengmingActivity.class);
                    intent.putExtras(bundleIntent);
                    mContext.startActivity(intent);
                }
                if(url.equals("good") || url.equals("bad")) {
                    // Clearing this flag stops showExitDialog from offering the feedback prompt
                    // again.
                    PrefUtil.save_IS_CLICK_FEEDBACK_DIALOG(mContext, false);
                    //市场详情页(链接跳转)
                    String playMarket= "market://details?id=" + mContext.getPackageName();
                    Uri playUri = Uri.parse(playMarket);
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, playUri);
                    // Needed so startActivity succeeds when mContext is not an Activity.
                    goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        mContext.startActivity(goMarket);
                    } catch (ActivityNotFoundException e) {
                        //如果这台手机上没有安装应用市场的话，会提示错误信息
                        Toast.makeText(mContext, "无法启动应用市场 !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        ss.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * 设置富文本
     * @param html_text
     * @return
     */
    private CharSequence getClickableHtml (String html_text) {
        // Html.fromHtml turns each <a href> into a URLSpan. The loop below gives every one a
        // ClickableSpan and a blue ForegroundColorSpan over the same range, then removes it, so
        // the only clickable span left there is the handler from setLinkClickable.
        Spanned spannedText = Html.fromHtml(html_text);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedText);
        int len = spannedText.length();
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, len, URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
            // The bounds are read before removeSpan below; reading them after removal would give
            // -1 and the colour would not apply.
            clickableHtmlBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().
                    getColor(R.color.normal_blue_color)),
                    clickableHtmlBuilder.getSpanStart(span),
                    clickableHtmlBuilder.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            clickableHtmlBuilder.removeSpan(span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * 设置 自述
     * @param activity
     * @param tag 为 1 时读写单独的朗读模式，并隐藏第三种模式
     */
    public void showPopupWindowSet(final Activity activity, final int tag) {
        // Pre-checks one radio per group from the saved settings, then on OK writes the checked
        // choices back and calls positiveDo. A tag of 1 reads and writes PLAY_STYLE_POINT instead
        // of PLAY_STYLE and hides the third play-style option and its tip.
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.dialog_playset_book, null);

        // This layout uses playdialog_* ids, which setNightStyle does not look up. That is why the
        // night colours are applied by hand below.
        dialog = new Dialog(this.mContext,R.style.commondialog);
        Button dialog_ok = (Button) view.findViewById(R.id.playdialog_ok);
        Button dialog_cancel = (Button) view.findViewById(R.id.playdialog_cancel);

        View dialog_content_layout = view.findViewById(R.id.dialog_content_layout);
        View playdialog_bottom = view.findViewById(R.id.playdialog_bottom);
        ImageView playdialog_row_line = (ImageView) view.findViewById(R.id.playdialog_row_line);

        /**
         * 背景色
         */
        if(CommonUtil.night(mContext)) {
            if(dialog_content_layout != null) {
                dialog_content_layout.setBackgroundResource(R.drawable.board_red_darkgrey_shape);
            }
            if(playdialog_bottom != null) {
                playdialog_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.btn_press_night));
            }
            if(dialog_ok != null) {
                dialog_ok.setBackgroundResource(R.drawable.btn_grey_black_selector);
            }
            if(dialog_cancel != null) {
                dialog_cancel.setBackgroundResource(R.drawable.btn_grey_black_selector);
            }
            if(playdialog_row_line != null) {
                playdialog_row_line.setBackgroundColor(mContext.getResources().getColor(R.color.black));
            }
        } else {
            if(dialog_content_layout != null) {
                dialog_content_layout.setBackgroundResource(R.drawable.board_red_white_shape);
            }
            if(playdialog_bottom != null) {
                playdialog_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.bottom_bar_bg_color));
            }
            if(dialog_ok != null) {
                dialog_ok.setBackgroundResource(R.drawable.btn_word_more_selector);
            }
            if(dialog_cancel != null) {
                dialog_cancel.setBackgroundResource(R.drawable.btn_word_more_selector);
            }
            if(playdialog_row_line != null) {
                playdialog_row_line.setBackgroundColor(mContext.getResources().getColor(R.color.line_grey_color));
            }
        }

        int textSize = PrefUtil.get_PLAY_TEXT_SIZE(activity);
        RadioButton selectRadio = null;
        // The size read back is compared with 13, 15 and 17. Any other value, such as 20, selects
        // the fourth option.
        if(textSize == Constant.FONT_SIZE_SMALL) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_size01);
        } else if(textSize == Constant.FONT_SIZE_MIDDLE) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_size02);
        } else if(textSize == Constant.FONT_SIZE_LARGE) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_size03);
        } else {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_size04);
        }
        // Checking one RadioButton in a RadioGroup unchecks its siblings, so each group starts
        // with exactly the stored choice.
        selectRadio.setChecked(true);

        int style = PrefUtil.get_PLAY_TEXT_FONT_STYLE(mContext);
        //字体设置选择
        selectRadio = null;
        if(style == 0) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_font01);
        } else if(style == 1) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_font02);
        }
        selectRadio.setChecked(true);

        int playStyle = PrefUtil.get_PLAY_STYLE(mContext);
        // A tag of 1 swaps in the separately stored play style.
        if(tag == 1) {
            playStyle = PrefUtil.get_PLAY_STYLE_POINT(mContext);
        }
        //朗读模式
        selectRadio = null;
        if(playStyle == 0) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_playstyle01);
        } else if(playStyle == 1) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_playstyle02);
        } else {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_playstyle03);
        }
        selectRadio.setChecked(true);
        // The option is hidden after the checks above. If the point mode had stored 2, its hidden
        // option stays checked, and OK saves 2 again.
        if(tag == 1) {
            view.findViewById(R.id.playdialog_playstyle03).setVisibility(View.GONE);
            view.findViewById(R.id.playdialog_playstyle_tip).setVisibility(View.GONE);
        }

        //设置滚动时间
        int time = PrefUtil.get_PLAY_STOP_TIME(mContext);
        selectRadio = null;
        if(time == Constant.PLAY_TIME_01) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_time01);
        } else if(time == Constant.PLAY_TIME_02) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_time02);
        } else if(time == Constant.PLAY_TIME_03) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_time03);
        } else {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_time04);
        }
        selectRadio.setChecked(true);

        float speed = PrefUtil.get_PLAY_SPEED_WORD(activity);
        selectRadio = null;
        // The stored float is compared exactly with the speed constants; a value matching none
        // pre-checks the third option, the same as PLAY_SPEED03.
        if(speed == Constant.PLAY_SPEED01) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_speed01);
        } else if(speed == Constant.PLAY_SPEED02) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_speed02);
        } else if(speed == Constant.PLAY_SPEED03) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_speed03);
        } else if(speed == Constant.PLAY_SPEED04) {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_speed04);
        } else {
            selectRadio = (RadioButton) view.findViewById(R.id.playdialog_speed03);
        }
        selectRadio.setChecked(true);

        //版本号小于23 自动隐藏语速设置
        if(Build.VERSION.SDK_INT < 23) {
            view.findViewById(R.id.playdialog_speed_layout).setVisibility(View.GONE);
            view.findViewById(R.id.playdialog_speed_title_tv).setVisibility(View.GONE);
        }

        //确定
        dialog_ok.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Each group is read at click time. A group with nothing checked returns -1 and
                // falls to default: font, size and time then keep their stored values, play style
                // saves 0 and speed saves 2.
                RadioGroup playdialog_font_rg = (RadioGroup)view.findViewById(R.id.playdialog_rg_font);
                int rbId = playdialog_font_rg.getCheckedRadioButtonId();
                switch(rbId) {
                    case R.id.playdialog_font01:
                        PrefUtil.save_PLAY_TEXT_FONT_STYLE(mContext, 0);
                        break;
                    case R.id.playdialog_font02:
                        PrefUtil.save_PLAY_TEXT_FONT_STYLE(mContext, 1);
                        break;
                    default:
                        break;
                }

                RadioGroup playdialog_size_rg = (RadioGroup)view.findViewById(R.id.playdialog_rg_size);
                rbId = playdialog_size_rg.getCheckedRadioButtonId();
                switch(rbId) {
                    case R.id.playdialog_size01:
                        // The size group is saved as its position, 0 to 3.
                        PrefUtil.save_PLAY_TEXT_SIZE(mContext, 0);
                        break;
                    case R.id.playdialog_size02:
                        PrefUtil.save_PLAY_TEXT_SIZE(mContext, 1);
                        break;
                    case R.id.playdialog_size03:
                        PrefUtil.save_PLAY_TEXT_SIZE(mContext, 2);
                        break;
                    case R.id.playdialog_size04:
                        PrefUtil.save_PLAY_TEXT_SIZE(mContext, 3);
                        break;
                    default:
                        break;
                }

                RadioGroup play_style_rg = (RadioGroup)view.findViewById(R.id.playdialog_rg_play_style);
                rbId = play_style_rg.getCheckedRadioButtonId();
                int playStyleIndex = 0;
                switch(rbId) {
                    case R.id.playdialog_playstyle01:
                        playStyleIndex = 0;
                        break;
                    case R.id.playdialog_playstyle02:
                        playStyleIndex = 1;
                        break;
                    case R.id.playdialog_playstyle03:
                        playStyleIndex = 2;
                        break;
                    default:
                        playStyleIndex = 0;
                        break;
                }

                // Writes to the same preference that was read above, chosen by the same tag.
                if(tag == 1) {
                    PrefUtil.save_PLAY_STYLE_POINT(mContext, playStyleIndex);
                } else {
                    PrefUtil.save_PLAY_STYLE(mContext, playStyleIndex);
                }

                RadioGroup playdialog_time_rg = (RadioGroup)view.findViewById(R.id.playdialog_rg_time);
                rbId = playdialog_time_rg.getCheckedRadioButtonId();
                switch(rbId) {
                    case R.id.playdialog_time01:
                        PrefUtil.save_PLAY_STOP_TIME(mContext, Constant.PLAY_TIME_01);
                        break;
                    case R.id.playdialog_time02:
                        PrefUtil.save_PLAY_STOP_TIME(mContext, Constant.PLAY_TIME_02);
                        break;
                    case R.id.playdialog_time03:
                        PrefUtil.save_PLAY_STOP_TIME(mContext, Constant.PLAY_TIME_03);
                        break;
                    case R.id.playdialog_time04:
                        PrefUtil.save_PLAY_STOP_TIME(mContext, Constant.PLAY_TIME_04);
                        break;
                    default:
                        break;
                }

                RadioGroup playdialog_speed_rg = (RadioGroup)view.findViewById(R.id.playdialog_rg_speed);
                rbId = playdialog_speed_rg.getCheckedRadioButtonId();
                // The speed is saved as a position from 0 to 3; 2, the third option, is the
                // fallback, as when pre-checking.
                int speedIndex = 2;
                switch(rbId) {
                    case R.id.playdialog_speed01:
                        speedIndex = 0;
                        break;
                    case R.id.playdialog_speed02:
                        speedIndex = 1;
                        break;
                    case R.id.playdialog_speed03:
                        speedIndex = 2;
                        break;
                    case R.id.playdialog_speed04:
                        speedIndex = 3;
                        break;
                    default:
                        speedIndex = 2;
                        break;
                }
                PrefUtil.save_PLAY_SPEED_WORD(mContext, speedIndex);

                // Every preference above is saved before positiveDo runs.
                dialog.cancel();
                positiveDo(dialog);
            }
        });
        //取消
        dialog_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // negativeDo cancels the dialog again and then notifies the listener.
                dialog.cancel();
                negativeDo();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 课堂帮 列表 dialog
     * @param typeName
     */
    public void showKetangBangDialog(String typeName) {
        dialog = new Dialog(this.mContext,R.style.commondialog);
        LayoutInflater inflater = dialog.getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_ketangbang_view, null);
        final Button dialog_ok = (Button) view.findViewById(R.id.commondialog_ok);
        dialog_ok.setText("关闭");
        MyGridView ktb_gridview = (MyGridView) view.findViewById(R.id.dialog_ketangbang_gridview);
        // The grid is filled entirely by KetangBangAdapter, built from mContext; the single button
        // is relabelled to close and only cancels.
        KetangBangAdapter ktbAdapter = new KetangBangAdapter(mContext);
        ktb_gridview.setAdapter(ktbAdapter);

        //确定
        dialog_ok.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        setNightStyle(view);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     *
     * @param title
     * @param msg
     * @param tipYes
     * @param tipNo
     */
    public void show(String title, String msg, String tipYes, String tipNo, boolean isCenter) {
        //boolean isCenter 提示框字体对其方式，true，中间，false，左侧
        this.show(title, msg, tipYes, tipNo, isCenter, true);
    }

    /**
     *
     * @param title
     * @param msg
     * @param tipYes
     * @param tipNo
     * @param isCenter
     * @param cancel
     */
    public void show(String title, String msg, String tipYes, String tipNo, boolean isCenter, boolean cancel) {
        // Two-button dialog. Neither button closes it first, and cancel only controls back and
        // outside-tap dismissal; with cancel false, the only way to close it is through positiveDo
        // or negativeDo.
        dialog = new Dialog(this.mContext,R.style.commondialog);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_common, null);
        TextView tipMsg = (TextView) dialogView.findViewById(R.id.commondialog_tipmsg);
        if(isCenter) {
            tipMsg.setGravity(Gravity.CENTER);
        } else {
            tipMsg.setGravity(Gravity.LEFT);
        }
        tipMsg.setText(msg);

        setNightStyle(dialogView);

        //确定text
        Button btn_confirm = (Button) dialogView.findViewById(R.id.commondialog_ok);
        btn_confirm.setText(tipYes);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positiveDo(dialog);
            }
        });
        //取消text
        Button btn_Cancel = (Button) dialogView.findViewById(R.id.commondialog_cancel);
        btn_Cancel.setText(tipNo);
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                negativeDo();
            }
        });

        dialog.setContentView(dialogView);
        dialog.setCancelable(cancel);
        dialog.show();
    }

    /**
     * 不可以取消
     * @param title
     * @param msg
     * @param tipYes
     * @param tipNo
     * @param isCenter
     */
    public void showNoCancel(String title, String msg, String tipYes, String tipNo, boolean isCenter) {
        // Same layout and wiring as show with cancel set to false.
        dialog = new Dialog(this.mContext,R.style.commondialog);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_common, null);
        TextView tipMsg = (TextView) dialogView.findViewById(R.id.commondialog_tipmsg);
        if(isCenter) {
            tipMsg.setGravity(Gravity.CENTER);
        } else {
            tipMsg.setGravity(Gravity.LEFT);
        }
        tipMsg.setText(msg);

        setNightStyle(dialogView);

        //确定text
        Button btn_confirm = (Button) dialogView.findViewById(R.id.commondialog_ok);
        btn_confirm.setText(tipYes);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positiveDo(dialog);
            }
        });
        //取消text
        Button btn_Cancel = (Button) dialogView.findViewById(R.id.commondialog_cancel);
        btn_Cancel.setText(tipNo);
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                negativeDo();
            }
        });

        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
    }

    //提示对话框
    public void showTipDialog(String msg, String tipYes) {
        // Same single-button layout as showWarnDialog, but with day and night colours and the
        // typeface, and the button only closes.
        dialog = new Dialog(this.mContext,R.style.commondialog);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_tip, null);
        TextView tipMsg = (TextView) dialogView.findViewById(R.id.commondialog_tipmsg);
        tipMsg.setText(msg);
        Button btn_confirm = (Button) dialogView.findViewById(R.id.commondialog_ok);
        btn_confirm.setText(tipYes);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        setNightStyle(dialogView);

        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.show();
    }

    //提示对话框 回调
    public void showTipDialogListener(String msg, String tipYes) {
        // Like showTipDialog, but the button also calls positiveDo after closing.
        dialog = new Dialog(this.mContext,R.style.commondialog);
        LayoutInflater inflater = dialog.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_tip, null);
        TextView tipMsg = (TextView) dialogView.findViewById(R.id.commondialog_tipmsg);
        tipMsg.setText(msg);

        setNightStyle(dialogView);

        Button btn_confirm = (Button) dialogView.findViewById(R.id.commondialog_ok);
        btn_confirm.setText(tipYes);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                positiveDo(dialog);
            }
        });


        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Closes the current dialog first, then notifies the listener if one is set.
     */
    public void negativeDo() {
        cancel();
        if(iCancelListener != null) iCancelListener.doCancel();
    }

    public void cancel() {
        dialog.cancel();
    }

    /**
     * Looks up the shared commondialog_* and dialog_content_layout ids and skips any the layout
     * lacks, so it fits every layout here that uses them. It always overwrites the message colour,
     * so colours set earlier on commondialog_tipmsg are lost; the settings panel's playdialog_*
     * ids are not covered.
     */
    private void setNightStyle(View dialogView) {
        View dialog_content_layout = dialogView.findViewById(R.id.dialog_content_layout);
        View commondialog_bottom_layout = dialogView.findViewById(R.id.commondialog_bottom_layout);
        TextView tipMsg = (TextView) dialogView.findViewById(R.id.commondialog_tipmsg);
        //确定text
        Button btn_confirm = (Button) dialogView.findViewById(R.id.commondialog_ok);
        //取消text
        Button btn_Cancel = (Button) dialogView.findViewById(R.id.commondialog_cancel);
        ImageView commondialog_row_line = (ImageView) dialogView.findViewById(R.id.commondialog_row_line);

        if(night()) {
            if(dialog_content_layout != null) {
                dialog_content_layout.setBackgroundResource(R.drawable.board_red_darkgrey_shape);
            }
            if(tipMsg != null) {
                tipMsg.setTextColor(mContext.getResources().getColor(R.color.dark_select_text_color));
            }
            if(commondialog_bottom_layout != null) {
                commondialog_bottom_layout.setBackgroundColor(mContext.getResources().getColor(R.color.btn_press_night));
            }
            if(btn_confirm != null) {
                btn_confirm.setBackgroundResource(R.drawable.btn_grey_black_selector);
            }
            if(btn_Cancel != null) {
                btn_Cancel.setBackgroundResource(R.drawable.btn_grey_black_selector);
            }
            if(commondialog_row_line != null) {
                commondialog_row_line.setBackgroundColor(mContext.getResources().getColor(R.color.black));
            }
        } else {
            if(dialog_content_layout != null) {
                dialog_content_layout.setBackgroundResource(R.drawable.board_red_white_shape);
            }
            if(tipMsg != null) {
                tipMsg.setTextColor(mContext.getResources().getColor(R.color.common_txt_color));
            }
            if(commondialog_bottom_layout != null) {
                commondialog_bottom_layout.setBackgroundColor(mContext.getResources().getColor(R.color.bottom_bar_bg_color));
            }
            if(btn_confirm != null) {
                btn_confirm.setBackgroundResource(R.drawable.btn_word_more_selector);
            }
            if(btn_Cancel != null) {
                btn_Cancel.setBackgroundResource(R.drawable.btn_word_more_selector);
            }
            if(commondialog_row_line != null) {
                commondialog_row_line.setBackgroundColor(mContext.getResources().getColor(R.color.line_grey_color));
            }
        }

        //设置自定义字体
        if(tipMsg != null) {
            tipMsg.setTypeface(typeface);
        }
        if(btn_confirm != null) {
            btn_confirm.setTypeface(typeface);
        }
        if(btn_Cancel != null) {
            btn_Cancel.setTypeface(typeface);
        }
    }

    /**
     * setNightStyle chooses its palette from this, while showPopupWindowSet calls CommonUtil.night
     * directly.
     */
    public boolean night() {
        return CommonUtil.night(mContext);
    }

    /**
     * 晚上九点到第二天早晨7点  都是夜间模式
     * */
    public boolean isNightTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 21 to 23 and 0 to 7 return true, so 7:59 still counts as night and 8:00 does not.
        return hour >= 21 || hour <= 7;
    }

}
