/*
 * Full-screen translucent dialog that edits the text, colour and font of a BubbleTextView3 and
 * returns the result through CompleteCallBack. The caller builds it, hands over the bubble with
 * setBubbleTextView to fill the input from the bubble's text and style, and registers a callback.
 * The done button closes the dialog and passes the bubble and its text to that callback. The
 * input, text size and typeface live in static fields, so all instances share them and the static
 * getters read the dialog constructed last. Leaving through back or close removes a bubble that is
 * still empty from landframes' list and layout when Const.textval is 0.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.view;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.Const;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.FontProvider;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.FontsAdapter;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.R;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.landframes;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class BubbleInputDialog3 extends Dialog {
    /**
     * Initial colour for the picker; this class never updates it, as a picked colour is applied
     * only to the input.
     */
    public static int tcolor=Color.BLACK;
    private static final int MAX_COUNT = 33;
    /**
     * Always empty; a bubble with matching text counts as new and receives the default style.
     */
    private final String defaultStr;
    private final Context mContext;
    /**
     * Every initView overwrites this static field, so all instances and the static getters use the
     * newest dialog's input.
     */
    public static EditText et_bubble_input;
    private TextView tv_action_done;
    private TextView tv_show_count;
    private LinearLayout color_layer,font_layer,sizeinc_layer,sizedesc_layer,done_layer;
    private BottomNavigationView bottomNavigationView;
    private Button txtcolor, font, sizeinc, sizedesc;


    private CompleteCallBack mCompleteCallBack;
    private BubbleTextView3 bubbleTextView;

    private FontProvider fontProvider;
    /**
     * Shared by all instances; taken from the bubble in setBubbleTextView and changed by one in
     * the size methods.
     */
    private static float textsize;

    /**
     * Most recent typeface loaded from the assets.
     */
    private static Typeface fonttype;

    public BubbleInputDialog3(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.mContext = context;
        this.defaultStr = "";

        initView();
    }
    public BubbleInputDialog3(@NonNull Context context, BubbleTextView3 bubbleTextView) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.mContext = context;
        this.defaultStr = "";
        this.bubbleTextView=bubbleTextView;

        initView();
    }


    /**
     * Valid only once a dialog has been constructed, since initView assigns the shared input.
     */
    public static int getTextColor()
    {
        return et_bubble_input.getCurrentTextColor();
    }

    public static Typeface getTextfont()
    {
        return et_bubble_input.getTypeface();
    }

    /**
     * Returns pixels, the unit TextView.getTextSize reports, not the sp passed to
     * setTextSize(float).
     */
    public static float getTextSize()
    {
        return  et_bubble_input.getTextSize();
    }

    public static String getText()
    {
        return  et_bubble_input.getText().toString();
    }

    /**
     * Stores the bubble and fills the input from it. Example: an empty bubble yields an empty
     * input at 26 sp, black, in the default asset font; a bubble reading "Sale" yields "Sale" with
     * the cursor at 4 and the bubble's size, colour and typeface.
     */
    public void setBubbleTextView(BubbleTextView3 bubbleTextView) {
        this.bubbleTextView = bubbleTextView;
        textsize=bubbleTextView.getTextSize();

        if (defaultStr.equals(bubbleTextView.getText())) {
            et_bubble_input.setText("");
            et_bubble_input.setTextSize(26);
            et_bubble_input.setTextColor(Color.BLACK);
            fonttype=Typeface.createFromAsset(mContext.getAssets(), "fonts/" + "akaDora" + ".ttf");
            et_bubble_input.setTypeface(fonttype);

        } else {
            et_bubble_input.setText(bubbleTextView.getText());
            et_bubble_input.setSelection(bubbleTextView.getText().length());
            et_bubble_input.setTextSize(bubbleTextView.getTextSize());
            et_bubble_input.setTextColor(bubbleTextView.getTextColor());
            et_bubble_input.setTypeface(bubbleTextView.getTypeface());
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    private void initView() {

        // requestWindowFeature must run before setContentView adds content, so window setup comes
        // first; ADJUST_NOTHING stops the keyboard from resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);
        fontProvider = new FontProvider(mContext.getResources());

        et_bubble_input=findViewById(R.id.et_bubble_input);
        et_bubble_input.requestFocus();
        LinearLayout close=findViewById(R.id.close);
        LinearLayout font=findViewById(R.id.font);
        LinearLayout color=findViewById(R.id.color);
        LinearLayout done=findViewById(R.id.done);

        // Lets a tap bring the keyboard back after it was hidden while the dialog stays open.
        et_bubble_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_bubble_input.requestFocus();
                InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_bubble_input, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Routed through onBackPressed so closing and back share the empty-bubble cleanup.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextEntityFont();
            }
        });

        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextEntityColor();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });

    }

    @Override
    public void show() {
        super.show();

        // Toggles the keyboard half a second after showing, when the window is on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss, while the input still has the window token that closes the
        // keyboard.
        InputMethodManager imm = (InputMethodManager) et_bubble_input.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_bubble_input.getWindowToken(), 0);
        super.dismiss();
    }

    public void setCompleteCallBack(CompleteCallBack mCompleteCallBack) {
        this.mCompleteCallBack = mCompleteCallBack;
    }

    /**
     * Text over 50 characters shows a toast and keeps the dialog open. Example: 51 characters is
     * refused, 50 is accepted. With no callback registered, nothing happens.
     */
    private void done() {
        if(et_bubble_input.getText().toString().length() > 50)
        {
            Toast.makeText(mContext, mContext.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
        }
        else {
            if (mCompleteCallBack != null) {
                // An empty field is reported as an empty string.
                String str = TextUtils.isEmpty(et_bubble_input.getText()) ? "" : (et_bubble_input.getText().toString());
                dismiss();
                mCompleteCallBack.onComplete(bubbleTextView, str);
            }
        }
    }

    /**
     * Opens the colour picker starting at tcolor; OK sets the input's colour, cancel just shows a
     * toast.
     */
    private void changeTextEntityColor() {
        AmbilWarnaDialog color = new AmbilWarnaDialog(mContext, tcolor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                Toast.makeText(mContext, mContext.getString(R.string.colorpic), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int col) {
                changeTextColor(col);
            }

        });
        // The picker's inner dialog window is styled before it is shown.
        color.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.cambg);
        color.show();
    }

    private void changeTextColor(int col) {
        et_bubble_input.setTextColor(col);
    }


    /**
     * Each list row is a font name from FontProvider; tapping index i loads fonts/<name>.ttf from
     * the assets into the shared typeface and applies it.
     */
    private void changeTextEntityFont() {
        final List<String> fonts = fontProvider.getFontNames();
        FontsAdapter fontsAdapter = new FontsAdapter(mContext, fonts, fontProvider);
        new AlertDialog.Builder(mContext, 0x5)
                .setTitle(R.string.select_font)
                .setAdapter(fontsAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        fonttype=Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fonts.get(i) + ".ttf");
                        et_bubble_input.setTypeface(fonttype);
                    }
                })
                .show();
    }

    /**
     * Adds one to the shared size and applies it, e.g. 30 becomes 31.
     */
    private void increaseTextEntitySize() {
        textsize =textsize+1;
        et_bubble_input.setTextSize(textsize);

    }

    /**
     * Subtracts one from the shared size and applies it, e.g. 30 becomes 29.
     */
    private void descTextEntitySize() {
        textsize =textsize-1;
        et_bubble_input.setTextSize(textsize);
    }

    /**
     * Gets the edited bubble as a View and its final text once the dialog is closed.
     */
    public interface CompleteCallBack {
        void onComplete(View view, String str);
    }

    /**
     * Dismisses, then branches on Const.textval: only 0 removes anything, and only when the
     * bubble's text is still empty; 1 just logs. Expects bubbleTextView to have been set by the
     * constructor or setBubbleTextView.
     */
    @Override
    public void onBackPressed() {

        dismiss();

        if(Const.textval==1)
        {
            System.out.println("tab1");
            if(bubbleTextView.getText().equals(""))
            {
            }
        }
        else if(Const.textval==0)
        {
            System.out.println("tab2");
            // an untouched empty bubble is removed from the canvas
            if(bubbleTextView.getText().equals(""))
            {
                // Removes the bubble both from the list and from the parent of mFrame, so the
                // list and the layout stay in step.
                landframes.mViews.remove(bubbleTextView);
                ((ViewGroup) landframes.mFrame.getParent()).removeView(bubbleTextView);
            }
        }

    }
}
