/*
 * A dialog without a window title whose layout comes from an optional argument bundle, plus a
 * chained Builder that collects texts, colours, an image, listeners and list items and applies
 * them in show(). onCreate looks up the dialog's views once into a ViewHolder, so anything
 * touching viewHolder must run after the dialog is created. Buttons reach a DialogClickListener
 * through PositiveButtonClickListener and NegativeButtonClickListener, and by default they dismiss
 * the dialog. When a single-choice list is given, it replaces the message and takes over the
 * button callbacks. Back presses go to an optional listener instead of the default handling.
 */
package com.zomato.ui.atomiclib.snippets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.zomato.sushilib.utils.theme.ResourceThemeResolver;
import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.init.AtomicUiKit;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;

public class ZCustomDialog extends Dialog {

    /**
     * When this key maps to true, onCreate inflates the image layout with a transparent window
     * background instead of the plain layout.
     */
    public static final String KEY_LAYOUT_IMAGE_BOOLEAN = "layout_image";
    public final Context context;
    public SingleItemSelectDialogClickListener singleItemClickListener;
    public DialogClickListener clickListener;
    public DialogBackPressListener backPressListener;
    /**
     * This stays null until onCreate runs.
     */
    public ViewHolder viewHolder;

    public final Bundle arguments;

    public ZCustomDialog(@NonNull final Context context, final Bundle arguments) {
        super(context);
        this.context = context;
        this.arguments = arguments;
    }

    /**
     * As an inner class, its findViewById calls resolve against the enclosing dialog's content
     * view, so it is valid only after setContentView. imageView can come back null, which show()
     * checks for; the other views are used without checks.
     */
    public class ViewHolder {
        public ZCustomDialog container;
        public ZRoundedImageView imageView;
        public ZTextView titleTextView;
        public ZTextView messageTextView;
        public ZTextView positiveTextView;
        public ZTextView negativeTextView;
        public ListView listViewContainer;

        public ViewHolder() {
            container = ZCustomDialog.this;
            imageView = findViewById(R.id.zcustomdialog_image);
            titleTextView = findViewById(R.id.zcustomdialog_title);
            messageTextView = findViewById(R.id.zcustomdialog_message);
            positiveTextView = findViewById(R.id.zcustomdialog_positive_button);
            negativeTextView = findViewById(R.id.zcustomdialog_negative_button);
            listViewContainer = findViewById(R.id.listViewContainer);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A missing key and a false value both fall back to the plain layout.
        if(arguments != null && arguments.containsKey(KEY_LAYOUT_IMAGE_BOOLEAN) && arguments.getBoolean(KEY_LAYOUT_IMAGE_BOOLEAN)) {
            setContentView(R.layout.dialog_zcustomimage);
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            setContentView(R.layout.dialog_zcustom);
        }

        // The dialog spans the full screen width, and its height wraps the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The views can be looked up only now that the content view exists.
        viewHolder = new ViewHolder();
    }

    @Override
    public void onBackPressed() {
        // When a listener is set, the default back handling (which cancels a cancelable dialog) is
        // skipped entirely, so the listener must close the dialog itself if it wants it closed.
        if(backPressListener != null){
            backPressListener.onDialogBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This uses viewHolder, so call it only after the dialog has been created or shown.
     */
    public void setTitleTextViewType(final int textViewType) {
        viewHolder.titleTextView.setTextViewType(textViewType);
    }

    /**
     * Holds the setup as plain fields until show(). Empty strings hide the matching view, and both
     * button colours start from the theme's themeColor400 attribute.
     */
    public static class Builder implements NegativeDialogInterface {
        public final Context context;
        public String title = "";
        public String message = "";
        public String imageUrl;
        public String positiveButtonText = "";
        public String negativeButtonText = "";
        public int positiveButtonColor;
        public int negativeButtonColor;
        public DialogClickListener clickListener;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogBackPressListener backPressListener;
        public SingleItemSelectDialogClickListener singleItemClickListener;
        public ArrayList<String> items = null;
        public int selectedItem = -1;
        public Bundle arguments;


        public Builder(@NonNull final Context context) {
            this.context = context;
            positiveButtonColor = ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.themeColor400);
            negativeButtonColor = ResourceThemeResolver.getThemedColorFromAttr(context, R.attr.themeColor400);
        }

        /**
         * This is not part of BaseDialogInterface, so it must be called on the Builder itself,
         * before the chain narrows to the interface.
         */
        public BaseDialogInterface setImage(final String url) {
            this.imageUrl = url;
            return this;
        }
        /**
         * Like setImage, this is reachable only on the Builder type, not through the returned
         * interface.
         */
        public BaseDialogInterface setDialogBackPressListener(final DialogBackPressListener dialogBackPressListener) {
            this.backPressListener = dialogBackPressListener;
            return this;
        }


        /**
         * This returns nothing, so it cannot be chained. The bundle goes to the dialog's
         * constructor in show() and picks the layout.
         */
        public void setArguments(Bundle arguments) {
            this.arguments = arguments;
        }

        @Override
        public BaseDialogInterface setTitle(final String title) {
            this.title = title;
            return this;
        }

        @Override
        public BaseDialogInterface setTitle(final int title) {
            // The resource id is resolved to text right away through AtomicUiKit, not when show()
            // runs.
            this.title = AtomicUiKit.getString(title);
            return this;
        }

        @Override
        public BaseDialogInterface setMessage(final String message) {
            this.message = message;
            return this;
        }

        @Override
        public BaseDialogInterface setMessage(final int message) {
            this.message = AtomicUiKit.getString(message);
            return this;
        }

        @Override
        public NegativeDialogInterface setPositiveButtonText(final String text) {
            this.positiveButtonText = text;
            return this;
        }

        @Override
        public NegativeDialogInterface setPositiveButtonText(final int text) {
            this.positiveButtonText = AtomicUiKit.getString(text);
            return this;
        }

        @Override
        public NegativeDialogInterface setPositiveButtonProperties(String text, final int color) {
            this.positiveButtonText = text;
            this.positiveButtonColor = color;
            return this;
        }

        @Override
        public NegativeDialogInterface setPositiveButtonProperties(final int text, final int color) {
            this.positiveButtonText = AtomicUiKit.getString(text);
            this.positiveButtonColor = color;
            return this;
        }

        @Override
        public BaseDialogInterface setNegativeButtonText(final String text) {
            this.negativeButtonText = text;
            return this;
        }

        @Override
        public BaseDialogInterface setNegativeButtonText(final int text) {
            this.negativeButtonText = AtomicUiKit.getString(text);
            return this;
        }

        @Override
        public BaseDialogInterface setNegativeButtonProperties(String text, final int color) {
            this.negativeButtonText = text;
            this.negativeButtonColor = color;
            return this;
        }

        @Override
        public BaseDialogInterface setNegativeButtonProperties(final int text, final int color) {
            this.negativeButtonText = AtomicUiKit.getString(text);
            this.negativeButtonColor = color;
            return this;
        }

        @Override
        public BaseDialogInterface setDialogClickListener(final DialogClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * A non-null list makes show() use list mode in place of the message.
         */
        @Override
        public BaseDialogInterface setSingleChoiceItems(ArrayList<String> items, final int selectedItem,
                                                        final SingleItemSelectDialogClickListener singleItemClickListener) {
            this.singleItemClickListener = singleItemClickListener;
            this.items = items;
            this.selectedItem = selectedItem;
            return this;
        }

        @Override
        public BaseDialogInterface setOnCancelListener(final DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Builds and displays the dialog, then fills its views. Order matters here, because
         * viewHolder exists only after onCreate has run.
         */
        @Override
        public ZCustomDialog show() {
            final ZCustomDialog dialog = new ZCustomDialog(context, arguments);
            // With arguments, create() runs onCreate right now. Without them, the show() below
            // still runs onCreate first, so viewHolder is set before any use either way.
            if (null != arguments) {
                dialog.create();
            }

            dialog.show();

            // The integer division caps the positive button at a third of the screen, for example
            // 1080 gives a maximum width of 360.
            dialog.viewHolder.positiveTextView.setMaxWidth(ViewUtilsKt.getScreenWidth()/3);

            // TextUtils.isEmpty treats null and "" alike, so with no imageUrl the image view, when
            // present, is hidden.
            if (!TextUtils.isEmpty(imageUrl)) {
                if (dialog.viewHolder.imageView != null) {
                    ZImageLoader.displayImage(dialog.viewHolder.imageView, imageUrl, null);
                    dialog.viewHolder.imageView.setVisibility(View.VISIBLE);
                }
            } else if (dialog.viewHolder.imageView != null) {
                dialog.viewHolder.imageView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(positiveButtonText)) {
                dialog.viewHolder.positiveTextView.setText(positiveButtonText);
                dialog.viewHolder.positiveTextView.setVisibility(View.VISIBLE);
            } else {
                dialog.viewHolder.positiveTextView.setVisibility(View.GONE);
            }
            // The colour is applied even when the button is hidden.
            dialog.viewHolder.positiveTextView.setTextColor(positiveButtonColor);

            if (!TextUtils.isEmpty(negativeButtonText)) {
                dialog.viewHolder.negativeTextView.setText(negativeButtonText);
                dialog.viewHolder.negativeTextView.setVisibility(View.VISIBLE);
            } else {
                dialog.viewHolder.negativeTextView.setVisibility(View.GONE);
            }
            dialog.viewHolder.negativeTextView.setTextColor(negativeButtonColor);

            if (!TextUtils.isEmpty(title)) {
                dialog.viewHolder.titleTextView.setText(title);
                dialog.viewHolder.titleTextView.setVisibility(View.VISIBLE);
            } else {
                dialog.viewHolder.titleTextView.setVisibility(View.GONE);
            }

            // A non-empty message hides the list container, but the items block below hides the
            // message again, so list items win when both are set.
            if (!TextUtils.isEmpty(message)) {
                dialog.viewHolder.messageTextView.setText(message);
                dialog.viewHolder.messageTextView.setVisibility(View.VISIBLE);
                dialog.viewHolder.listViewContainer.setVisibility(View.GONE);
            } else {
                dialog.viewHolder.messageTextView.setVisibility(View.GONE);
            }

            // Both buttons share one listener instance, which the dialog also keeps in its
            // clickListener field.
            if (clickListener != null) {
                @NonNull DialogClickListener clickListener1 = this.clickListener;
                dialog.clickListener = clickListener1;
                dialog.viewHolder.positiveTextView.setOnClickListener(new PositiveButtonClickListener(dialog, clickListener1));
                dialog.viewHolder.negativeTextView.setOnClickListener(new NegativeButtonClickListener(dialog, clickListener1));
            } else {
                // The default dismiss listener is stored on the Builder, not on the dialog, so
                // dialog.clickListener stays null here.
                @NonNull final DialogClickListener clickListener = new DismissDialogClickListener();
                this.clickListener = clickListener;
                dialog.viewHolder.positiveTextView.setOnClickListener(new PositiveButtonClickListener(dialog, clickListener));
                dialog.viewHolder.negativeTextView.setOnClickListener(new NegativeButtonClickListener(dialog, clickListener));
            }

            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }

            // List mode rewires both buttons to the single-item listener, which is also a
            // DialogClickListener. If that listener is null, button taps do nothing instead of
            // dismissing.
            if(items != null) {

                final int selectedItem = this.selectedItem;
                final SingleItemSelectDialogClickListener singleItemClickListener = this.singleItemClickListener;

                dialog.viewHolder.listViewContainer.setVisibility(View.VISIBLE);
                dialog.viewHolder.messageTextView.setVisibility(View.GONE);
                // The adapter gets the dialog's context and the same row layout that its getView
                // inflates.
                final SingleChoiceButtonsAdapter adapter = new SingleChoiceButtonsAdapter(dialog.context, R.layout.single_choice_radio_button, items, selectedItem);
                dialog.viewHolder.listViewContainer.setAdapter(adapter);

                // Row taps reach the dialog-level listener only when one was given, and the
                // adapter updates the checked row either way.
                if(singleItemClickListener != null) {
                    adapter.setSingleChoiceItemClickListener(new SingleItemClickListener(dialog, singleItemClickListener));
                }

                dialog.singleItemClickListener = singleItemClickListener;
                dialog.clickListener = singleItemClickListener;

                dialog.viewHolder.positiveTextView.setOnClickListener(new PositiveButtonClickListener(dialog, singleItemClickListener));
                dialog.viewHolder.negativeTextView.setOnClickListener(new NegativeButtonClickListener(dialog, singleItemClickListener));
            }

            // Only a non-null listener is copied, so the dialog keeps the default back handling
            // otherwise.
            if(backPressListener != null){
                dialog.backPressListener = backPressListener;
            }

            return dialog;
        }
    }

    /**
     * Each callback receives the dialog so the implementation can dismiss or read it, since the
     * button wiring itself never dismisses.
     */
    public interface DialogClickListener {
        void onPositiveButtonClicked(final ZCustomDialog dialog);

        void onNegativeButtonClicked(final ZCustomDialog dialog);
    }

    /**
     * Because this interface is also a DialogClickListener, one object handles both row taps and
     * the two buttons in list mode.
     */
    public interface SingleItemSelectDialogClickListener extends DialogClickListener {
        void onItemClick(final ZCustomDialog dialog, final int position);
    }

    /**
     * When this listener is set, onBackPressed calls it in place of the default back handling.
     */
    public interface DialogBackPressListener {
        void onDialogBackPressed();
    }
}
