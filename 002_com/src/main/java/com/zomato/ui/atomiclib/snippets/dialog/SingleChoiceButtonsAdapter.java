/*
 * Shows a list of strings as radio-button rows for a single-choice dialog and keeps the selected
 * position, where -1 means nothing is selected. The whole row handles the tap. Tapping stores the
 * row's position and redraws every row through notifyDataSetChanged, so only the tapped row ends
 * up checked. It then tells the optional item click listener.
 */
package com.zomato.ui.atomiclib.snippets.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zomato.sushilib.utils.theme.ResourceThemeResolver;
import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceButtonsAdapter extends ArrayAdapter<String> {
    public final Context context;
    public final ColorStateList tintList;
    public int selectedPosition = -1;
    public SingleChoiceButtonsAdapter.SingleChoiceItemClickListener itemClickListener;
    public final ArrayList<String> items;

    public interface SingleChoiceItemClickListener {
        void onItemClick(final View view, final int position);
    }

    public SingleChoiceButtonsAdapter(Context context, int textViewResourceId, List<String> objects, int selectedItem) {
        super(context, textViewResourceId, objects);

        // ColorStateList uses the first state set that matches, so the tint is teal green when
        // checked and light grey when unchecked, with white as the empty-set fallback.
        final int states[][] = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked},
                new int[]{}};
        final int[] color = {
                ResourceThemeResolver.getColor(getContext(), R.color.sushi_color_teal_green),
                ResourceThemeResolver.getColor(getContext(), R.color.color_light_grey),
                ResourceThemeResolver.getColor(getContext(), R.color.sushi_white)};
        tintList = new ColorStateList(states, color);

        this.context = context;
        items = (ArrayList<String>) objects;
        selectedPosition = selectedItem;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if(view == null){
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.single_choice_radio_button, null);
        }

        final AppCompatRadioButton radioButton =  view.findViewById(R.id.radiobutton);
        // The radio button takes neither focus nor clicks, so taps reach the row's own click
        // listener set below.
        radioButton.setFocusable(false);
        radioButton.setClickable(false);
        radioButton.setFocusableInTouchMode(false);
        ((ZTextView)view.findViewById(R.id.text_view)).setText(items.get(position));
        // The click handler reads this tag back to learn which row was tapped.
        view.setTag(position);
        radioButton.setButtonTintList(tintList);
        if(selectedPosition != -1){
            radioButton.setChecked(position == selectedPosition);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with row 0 selected, tapping row 2 sets this to 2, and the redraw
                // unchecks row 0 and checks row 2.
                selectedPosition = (int)v.getTag();
                notifyDataSetChanged();

                if(itemClickListener!=null){
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        return view;
    }

    public void setSingleChoiceItemClickListener(SingleChoiceButtonsAdapter.SingleChoiceItemClickListener singleChoiceItemClickListener){
        this.itemClickListener = singleChoiceItemClickListener;
    }
}
