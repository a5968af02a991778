/*
 * Runs a full-screen translucent dialog where the user edits a text bubble's text, color and font
 * in a single EditText, then hands the result back. setBubbleTextView loads a bubble's current
 * style into the field, the font and color pickers change the field directly, and done passes the
 * bubble and the final text to a CompleteCallBack after closing. The field is held in a static, so
 * the static getters and every instance share whichever field was created last. The close button
 * and Back both go through onBackPressed, which may drop a bubble left empty.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.ColorsView1;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.Const;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.FontProvider;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.FontsAdapter;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class BubbleInputDialog1 extends Dialog {

    private static final int MAX_COUNT = 33;

    private final Context mContext;
    private final String defaultStr;
    private BubbleTextView1 bubbleTextView;
    private CompleteCallBack mCompleteCallBack;

    private LinearLayout font_layer, sizedesc_layer, sizeinc_layer, color_layer, done_layer;
    private Button font, sizeinc, txtcolor, sizedesc;

    public static int tcolor = Color.BLACK;
    /**
     * Reassigned by each instance's initView, so it always points at the field of the most
     * recently constructed dialog.
     */
    public static EditText et_bubble_input;

    private TextView tv_action_done, tv_show_count;

    public static String ADMOB_AD_UNIT_ID;
    private String interstiaid;

    /**
     * Static, so the size is shared by all instances; it is seeded from the bubble in
     * setBubbleTextView and then changed one unit at a time.
     */
    private static float textsize;

    private static Typeface fonttype;

    private FontProvider fontProvider;
    private BottomNavigationView bottomNavigationView;

    /**
     * Leaves bubbleTextView null, so setBubbleTextView must run before Back or the close button,
     * which read the bubble's text.
     */
    public BubbleInputDialog1(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        defaultStr = "";
        initView();
    }

    public BubbleInputDialog1(Context context, BubbleTextView1 bubbleTextView) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        defaultStr = "";
        this.bubbleTextView = bubbleTextView;
        initView();
    }

    /**
     * Each static getter reads the shared field, so at least one dialog must have been constructed
     * first; the values reflect whatever the user last applied in that field.
     */
    public static int getTextColor() {
        return et_bubble_input.getCurrentTextColor();
    }

    public static Typeface getTextfont() {
        return et_bubble_input.getTypeface();
    }

    public static float getTextSize() {
        // EditText.getTextSize reports pixels, not the units passed to setTextSize.
        return et_bubble_input.getTextSize();
    }

    public static String getText() {
        return et_bubble_input.getText().toString();

    }


    public void setBubbleTextView(BubbleTextView1 bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
        textsize = bubbleTextView.getTextSize();
        // An empty bubble counts as new and gets the default style; any other bubble has its own
        // text and style copied into the field.
        if (defaultStr.equals(bubbleTextView.getText())) {
            et_bubble_input.setText("");
            et_bubble_input.setTextSize(26f);
            et_bubble_input.setTextColor(Color.BLACK);
            fonttype = Typeface.createFromAsset(mContext.getAssets(), "fonts/akaDora.ttf");
            et_bubble_input.setTypeface(fonttype);
        } else {
            et_bubble_input.setText(bubbleTextView.getText());
            // Puts the cursor after the last character so typing continues the existing text.
            et_bubble_input.setSelection(bubbleTextView.getText().length());
            et_bubble_input.setTextSize(bubbleTextView.getTextSize());
            et_bubble_input.setTextColor(bubbleTextView.getTextColor());
            et_bubble_input.setTypeface(bubbleTextView.getTypeface());
        }
    }

    private void initView() {

        // The window keeps its size when the keyboard opens instead of being resized or panned.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_text);

        fontProvider = new FontProvider(mContext.getResources());

        et_bubble_input = findViewById(R.id.et_bubble_input);
        et_bubble_input.requestFocus();

        LinearLayout closelayout = findViewById(R.id.close);
        LinearLayout fontlayout = findViewById(R.id.font);
        LinearLayout colorlayout = findViewById(R.id.color);
        LinearLayout donelayout = findViewById(R.id.done);

        // Tapping the field refocuses it and asks for the keyboard, which covers the case where it
        // was hidden while the dialog stayed open.
        et_bubble_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_bubble_input.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_bubble_input, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        closelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the close button through the same path as Back, so both discard an empty
                // bubble the same way.
                onBackPressed();
            }
        });

        fontlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BubbleInputDialog1.this.changeTextEntityFont();
            }
        });

        colorlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BubbleInputDialog1.this.changeTextEntityColor();
            }
        });

        donelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done();
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // Waits 500 ms so the dialog window is attached and focused before the keyboard is
        // toggled; toggleSoftInput flips the current state, so it opens the keyboard only if it is
        // hidden at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard through the field's window token so it does not stay up after the
        // dialog closes. The token is gone once the window is removed, so this comes first.
        InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
        super.dismiss();

    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        mCompleteCallBack = completeCallBack;
    }

    private void done() {

        // Text longer than 50 characters only shows a toast and keeps the dialog open; for example
        // 51 characters is refused and 50 is accepted.
        if (et_bubble_input.getText().toString().length() > 50) {
            android.widget.Toast.makeText(mContext, mContext.getString(R.string.over_text_limit), android.widget.Toast.LENGTH_SHORT).show();
        } else {
            // With no callback set, Done does nothing and the dialog stays open.
            if (mCompleteCallBack != null) {
                // TextUtils.isEmpty also covers a null Editable, giving an empty string in that
                // case.
                String str = TextUtils.isEmpty(et_bubble_input.getText()) ? "" : et_bubble_input.getText().toString();
                // The text is read before dismissing, and the dialog and keyboard are gone before
                // the callback runs.
                dismiss();
                mCompleteCallBack.onComplete(bubbleTextView, str);
            }
        }
    }

    private void changeTextEntityColor() {
        // The picker always opens at black, not at the field's current color; cancelling leaves
        // the color as it was.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(getContext(),
                Color.BLACK,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        changeTextColor(color);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }
                });

        // The background is set on the picker's inner dialog before it is shown.
        dialog.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.cambg);
        dialog.show();

    }

    private void changeTextColor(int color) {
        et_bubble_input.setTextColor(color);
    }

    private void changeTextEntityFont() {
        // The list shown and the asset path built below come from the same names, so position
        // which maps straight to a font file.
        final List<String> fonts = fontProvider.getFontNames();
        FontsAdapter fontsAdapter = new FontsAdapter(mContext, fonts, fontProvider);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 5);
        builder.setTitle(R.string.select_font)
                .setAdapter(fontsAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A chosen name such as X loads the asset fonts/X.ttf; the typeface is
                        // also kept in the static fonttype.
                        fonttype = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fonts.get(which) + ".ttf");
                        et_bubble_input.setTypeface(fonttype);
                    }
                }).show();
    }


    private void increaseTextEntitySize() {
        // setTextSize reads this value as scaled pixels; the value is not clamped, so each call
        // just adds or subtracts one.
        textsize += 1;
        et_bubble_input.setTextSize(textsize);
    }

    private void descTextEntitySize() {
        textsize -= 1.0f;
        et_bubble_input.setTextSize(textsize);
    }

    @Override
    public void onBackPressed() {
        // Dismisses first, then decides whether the edited bubble should be kept.
        dismiss();

        // When Const.textval is 0, a bubble still holding empty text is removed both from
        // ColorsView1.mViews and from the parent of ColorsView1.mFrame, so an unfilled bubble
        // is discarded on Back.
        if (Const.textval == 1) {
            System.out.println("tab1");

            if (bubbleTextView.getText().equals("")) {

            }

        } else if (Const.textval == 0) {
            System.out.println("tab2");

            if (bubbleTextView.getText().equals("")) {

                ColorsView1.mViews.remove(bubbleTextView);
                ((ViewGroup) ColorsView1.mFrame.getParent()).removeView(bubbleTextView);

            }

        }
    }


    /**
     * Receives the bubble given to this dialog, which is null when the one-argument constructor
     * was used and no bubble was set, and the final text, which is empty rather than null when
     * nothing was typed.
     */
    public interface CompleteCallBack {
        void onComplete(View view, String str);
    }
}
