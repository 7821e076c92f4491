/*
 * Builds a listing form from ReleaseModel rows, where each row's tag picks one of three layouts: a
 * tappable text row, a free-text field, or a number field. Typing is written straight back into
 * the row's model value, and each change is reported through OnItemClick with the row's position.
 * The caller can therefore read the current form from getDatas or react to each keystroke. Text
 * rows report taps the same way. Because holders are recycled, binding detaches the watcher a
 * holder got for its previous row before setting new text, and attaches a fresh one afterwards.
 */
package com.cydevex.estates.adapter.dadapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.util.StringUtils;
import com.cydevex.estates.util.dutils.OnMultiClickListener;

import java.util.List;

public class ReleaseNewHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<ReleaseModel> datas;
    private OnItemClick itemClick;

    public void setOnItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }


    private Context mContext;
    /**
     * View types; each equals the ReleaseModel tag that selects it.
     */
    private static final int TYPE_TEXT_VIEW = 0;
    private static final int TYPE_EDIT_TEXT = 1;
    private static final int TYPE_EDIT_TEXT_NUM = 2;

    public ReleaseNewHouseAdapter(Context context, List<ReleaseModel> data) {
        this.datas = data;
        mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT_VIEW) {
            View view = inflater.inflate(R.layout.item_release_text, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == TYPE_EDIT_TEXT) {
            View view = inflater.inflate(R.layout.item_release_edit, parent, false);
            return new EditTextHolder(view);
        } else if (viewType == TYPE_EDIT_TEXT_NUM) {
            View view = inflater.inflate(R.layout.item_release_edit_number, parent, false);
            return new EditTextNumHolder(view);
        }
        // getItemViewType only yields the three types above, so this is not reached through this
        // adapter.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EDIT_TEXT) {
            EditTextHolder holder1 = (EditTextHolder) holder;
            // The old watcher still writes into the model of the row this holder showed before.
            // Left attached, the setText below would overwrite that row's value and fire the
            // callback for it.
            if (holder1.watcher != null) {
                holder1.content.removeTextChangedListener(holder1.watcher);
            }
            holder1.type.setText(datas.get(position).getType());
            holder1.content.setText(datas.get(position).getValue());
            holder1.unit.setText(datas.get(position).getUnit());
            // Added only after setText, so filling in the stored value does not count as an edit.
            holder1.content.addTextChangedListener(holder1.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change is stored at once, so the model keeps what was typed even after
                    // the row scrolls away and its holder is reused.
                    datas.get(position).setValue(s.toString());
                    if (itemClick != null) {
                        itemClick.itemClick(datas.get(position), position);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (getItemViewType(position) == TYPE_EDIT_TEXT_NUM) {
            EditTextNumHolder holder1 = (EditTextNumHolder) holder;
            if (holder1.watcher != null) {
                holder1.content.removeTextChangedListener(holder1.watcher);
            }
            holder1.type.setText(datas.get(position).getType());
            holder1.content.setText(datas.get(position).getValue());
            // Filters are set on every bind because a recycled holder may still carry the other
            // kind. The two price keys get StringUtils.filters with "$", all other keys get it
            // with "". A null key throws here.
            if (datas.get(position).getKey().equals("unit_price") || datas.get(position).getKey().equals("sold_price") ) {
                holder1.content.setFilters(StringUtils.filters("$"));
            }else {
                holder1.content.setFilters(StringUtils.filters(""));
            }
            holder1.unit.setText(datas.get(position).getUnit());
            holder1.content.addTextChangedListener(holder1.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // String.matches needs the whole text to match, so only a lone "0" is wiped:
                    // typing "0" clears the field while "10" is kept. The setText("") calls this
                    // watcher again, which stores the empty value and reports it.
                    if (holder1.content.getText().toString().matches("^0")){
                        holder1.content.setText("");
                    }else{
                        // A lone "$" counts as no value, so both the field and the model value are
                        // emptied. The setText("") re-entry already stores "" and reports it, so
                        // the callback runs twice here.
                        if (s.toString().equals("$")&&s.toString().length()==1){
                            holder1.content.setText("");
                            datas.get(position).setValue("");
                        }else {
                            datas.get(position).setValue(s.toString());
                        }
                        if (itemClick != null) {
                            itemClick.itemClick(datas.get(position), position);
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (getItemViewType(position) == TYPE_TEXT_VIEW) {
            TextViewHolder holder1 = (TextViewHolder) holder;
            holder1.type.setText(datas.get(position).getType());
            holder1.content.setText(datas.get(position).getValue());
            // Text rows only show their stored value; a tap is handed to the callback with the
            // row's model.
            holder1.layout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (itemClick != null) {
                        itemClick.itemClick(datas.get(position), position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Tags outside 0 to 2 fall through to the default view type 0, so those rows render as
        // text rows.
        if (datas.get(position).getTag() == 1) {
            return TYPE_EDIT_TEXT;
        } else if (datas.get(position).getTag() == 0) {
            return TYPE_TEXT_VIEW;
        } else if (datas.get(position).getTag() == 2) {
            return TYPE_EDIT_TEXT_NUM;
        }
        return super.getItemViewType(position);
    }

    public List<ReleaseModel> getDatas() {
        return datas;
    }

    public interface OnItemClick {
        void itemClick(ReleaseModel model, int position);
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public TextView content;
        private LinearLayout layout;

        public TextViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.item_release_type);
            content = itemView.findViewById(R.id.item_release_text);
            layout = itemView.findViewById(R.id.item_text_layout);
        }
    }

    public class EditTextHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public EditText content;
        public TextView unit;
        private TextWatcher watcher;

        public EditTextHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.item_edit_type);
            content = itemView.findViewById(R.id.item_edit_content);
            unit = itemView.findViewById(R.id.item_edit_unit);
        }
    }

    public class EditTextNumHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public EditText content;
        public TextView unit;
        private TextWatcher watcher;

        public EditTextNumHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.item_edit_num_type);
            content = (EditText) itemView.findViewById(R.id.item_edit_num_content);
            // Sets only the field's input type, asking for a number keypad.
            content.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            unit = (TextView) itemView.findViewById(R.id.item_edit_num_unit);
        }
    }


    /**
     * One form field: tag picks the row layout and key identifies the field (number rows test it
     * for the two price keys). Type is the label, value is the entered or shown text, and unit is
     * the text shown beside the field.
     */
    public static class ReleaseModel {
        String key;
        int tag;
        String type;
        String value;
        String unit;

        public ReleaseModel(int tag, String key, String type, String value, String unit) {
            this.tag = tag;
            this.key = key;
            this.type = type;
            this.value = value;
            this.unit = unit;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
