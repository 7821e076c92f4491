/*
 * Shows one of four AreaModel lists in a single RecyclerView, with the list chosen by the TYPE
 * mode that the most recently called setDatas… method stored. getItemCount, getItemViewType,
 * onCreateViewHolder, getModels and getSelectPostion all branch on that same TYPE, so a mode's
 * list must be set before the adapter is laid out. Each mode keeps its own selected index, which
 * setSelectPostion toggles on and off. onCreateViewHolder picks a holder class per mode, and
 * onBindViewHolder tests that class with instanceof to decide which list and which index to use.
 * Row clicks go to the registered OnItemClickLitener along with the holder's current adapter
 * position.
 */
package com.cydevex.estates.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.R;
import com.cydevex.estates.listener.OnItemClickLitener;
import com.cydevex.estates.model.AreaModel;

import java.util.List;

public class ChooseSerchMoreAdapter extends RecyclerView.Adapter {
    /**
     * Only the list matching the current TYPE is read at any time. A list that was never set stays
     * null, and getItemCount and onBindViewHolder dereference the current mode's list without
     * checking it.
     */
    private List<AreaModel> datasHouseType;
    private List<AreaModel> datasHouseBedRoom;
    private List<AreaModel> datasHouseShowerRoom;
    private List<AreaModel> datasHouseParking;
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;


    /**
     * 标记当前 RecyclerView 选中的位置
     */
    private int selectPostionType = 0;
    /**
     * Each mode has its own index, so the highlighted row of every mode is kept when TYPE switches
     * between them. All of them start at 0, so the first row shows as chosen until it is changed,
     * and -1 means no row is chosen.
     */
    private int selectPostionBed = 0;
    private int selectPostionShower = 0;
    private int selectPostionParking = 0;
    /**
     * 0：房型
     * 1：卧室
     * 2：浴室
     * 3：车位
     */
    private int TYPE = 0;

    /**
     * The context is only stored here. onCreateViewHolder inflates with the parent's context
     * instead.
     */
    public ChooseSerchMoreAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Calling this also switches the adapter to the given mode. Like the other three setters, it
     * does not notify the adapter, so the caller must refresh the view afterwards.
     */
    public void setDatasHouseType(int TYPE, List<AreaModel> datasHouseType) {
        this.TYPE = TYPE;
        this.datasHouseType = datasHouseType;
    }


    public List<AreaModel> getDatasHouseType() {
        return datasHouseType;
    }

    public void setDatasHouseBedRoom(int TYPE, List<AreaModel> datasHouseBedRoom) {
        this.TYPE = TYPE;
        this.datasHouseBedRoom = datasHouseBedRoom;
    }

    public List<AreaModel> getDatasHouseBedRoom() {
        return datasHouseBedRoom;
    }

    public void setDatasHouseShower(int TYPE, List<AreaModel> datasHouseShower) {
        this.TYPE = TYPE;
        this.datasHouseShowerRoom = datasHouseShower;
    }

    public List<AreaModel> getDatasHouseShowerRoom() {
        return datasHouseShowerRoom;
    }

    public void setDatasHouseParking(int TYPE, List<AreaModel> datasHouseParking) {
        this.TYPE = TYPE;
        this.datasHouseParking = datasHouseParking;
    }

    public List<AreaModel> getDatasHouseParking() {
        return datasHouseParking;
    }


    /**
     * Only the index for the current TYPE changes. Tapping the row that is already chosen clears
     * it to -1, and any other row replaces it. For example, with 2 stored, passing 2 gives -1 and
     * passing 3 gives 3. If TYPE is outside 0..3, nothing is stored, but every row is still
     * refreshed.
     */
    public void setSelectPostion(int selectPostion) {
        if (TYPE == 0) {
            this.selectPostionType = (this.selectPostionType == selectPostion) ? -1 : selectPostion;
        } else if (TYPE == 1) {
            this.selectPostionBed = (this.selectPostionBed == selectPostion) ? -1 : selectPostion;
        } else if (TYPE == 2) {
            this.selectPostionShower = (this.selectPostionShower == selectPostion) ? -1 : selectPostion;
        } else if (TYPE == 3) {
            this.selectPostionParking = (this.selectPostionParking == selectPostion) ? -1 : selectPostion;
        }
        this.notifyDataSetChanged();
    }

    /**
     * For a TYPE outside 0..3, this falls back to the house-type index, the same fallback used by
     * getModels and getItemCount.
     */
    public int getSelectPostion() {
        if (TYPE == 0) {
            return selectPostionType;
        } else if (TYPE == 1) {
            return selectPostionBed;
        } else if (TYPE == 2) {
            return selectPostionShower;
        } else if (TYPE == 3) {
            return selectPostionParking;
        }
        return selectPostionType;
    }

    /**
     * Every row reports the current TYPE as its view type. Because of this, holders created in one
     * mode go to their own recycled pool and are not rebound to another mode's list.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All four modes inflate the same item_price layout. The holder class alone carries the
        // mode, and this branch reads the TYPE field, which equals viewType because
        // getItemViewType returns TYPE.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
        if (TYPE == 0) {
            return new HouseTypeSingleViewHolder(view);
        } else if (TYPE == 1) {
            return new HouseBedSingleViewHolder(view);
        } else if (TYPE == 2) {
            return new HouseShowerSingleViewHolder(view);
        } else if (TYPE == 3) {
            return new HouseParkingSingleViewHolder(view);
        }
        return new HouseTypeSingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HouseTypeSingleViewHolder) {
            final HouseTypeSingleViewHolder viewHolder = (HouseTypeSingleViewHolder) holder;
            AreaModel TypeModel = datasHouseType.get(position);
            viewHolder.text_price_value.setText(TypeModel.getAreaName());
            // The house-type mode marks its chosen row by setting the selected state on both the
            // text and its container. It also clears that state on every other row, because
            // recycled views keep whatever state they had.
            if (selectPostionType == position) {
                viewHolder.text_price_value.setSelected(true);
                viewHolder.layout_price_item.setSelected(true);
            } else {
                viewHolder.text_price_value.setSelected(false);
                viewHolder.layout_price_item.setSelected(false);
            }

            // The listener is attached only if one was registered before binding.
            // getAdapterPosition is read at click time, so the reported position follows the row
            // even if it has moved since it was bound.
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
        } else if (holder instanceof HouseBedSingleViewHolder) {
            final HouseBedSingleViewHolder viewHolder = (HouseBedSingleViewHolder) holder;
            AreaModel BedModel = datasHouseBedRoom.get(position);
            viewHolder.text_price_value.setText(BedModel.getAreaName());
            // The bedroom mode marks its chosen row by disabling both views rather than selecting
            // them. How it looks therefore comes from the layout's enabled state, not its selected
            // state.
            if (selectPostionBed == position) {
                viewHolder.text_price_value.setEnabled(false);
                viewHolder.layout_price_item.setEnabled(false);
            } else {
                viewHolder.text_price_value.setEnabled(true);
                viewHolder.layout_price_item.setEnabled(true);
            }
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
        } else if (holder instanceof HouseShowerSingleViewHolder) {
            final HouseShowerSingleViewHolder viewHolder = (HouseShowerSingleViewHolder) holder;
            AreaModel showerModel = datasHouseShowerRoom.get(position);
            viewHolder.text_price_value.setText(showerModel.getAreaName());
            // The shower mode uses the same disable-to-mark rule as the bedroom mode, driven by
            // its own index.
            if (selectPostionShower == position) {
                viewHolder.text_price_value.setEnabled(false);
                viewHolder.layout_price_item.setEnabled(false);
            } else {
                viewHolder.text_price_value.setEnabled(true);
                viewHolder.layout_price_item.setEnabled(true);
            }
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
        } else if (holder instanceof HouseParkingSingleViewHolder) {
            final HouseParkingSingleViewHolder viewHolder = (HouseParkingSingleViewHolder) holder;
            AreaModel parkingModel = datasHouseParking.get(position);
            viewHolder.text_price_value.setText(parkingModel.getAreaName());
            // The parking mode also marks its chosen row by disabling both views, using
            // selectPostionParking.
            if (selectPostionParking == position) {
                viewHolder.text_price_value.setEnabled(false);
                viewHolder.layout_price_item.setEnabled(false);
            } else {
                viewHolder.text_price_value.setEnabled(true);
                viewHolder.layout_price_item.setEnabled(true);

            }
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
        }
    }


    /**
     * Returns the list the adapter is currently showing, so callers can map a clicked position
     * back to its AreaModel.
     */
    public List<AreaModel> getModels() {
        if (TYPE == 0) {
            return datasHouseType;
        } else if (TYPE == 1) {
            return datasHouseBedRoom;
        } else if (TYPE == 2) {
            return datasHouseShowerRoom;
        } else if (TYPE == 3) {
            return datasHouseParking;
        }

        return datasHouseType;
    }

    @Override
    public int getItemCount() {
        // The current mode's list must be non-null here. A TYPE outside 0..3 counts the house-type
        // list.
        if (TYPE == 0) {
            return datasHouseType.size();
        } else if (TYPE == 1) {
            return datasHouseBedRoom.size();
        } else if (TYPE == 2) {
            return datasHouseShowerRoom.size();
        } else if (TYPE == 3) {
            return datasHouseParking.size();
        }
        return datasHouseType.size();
    }


    /**
     * The four holder classes have identical fields and lookups. They differ only as mode tags
     * that onBindViewHolder checks with instanceof.
     */
    class HouseTypeSingleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_price_item;
        TextView text_price_value;

        public HouseTypeSingleViewHolder(View itemView) {
            super(itemView);
            layout_price_item = itemView.findViewById(R.id.layout_price_item);
            text_price_value = itemView.findViewById(R.id.text_price_value);
        }

    }

    class HouseBedSingleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_price_item;
        TextView text_price_value;

        public HouseBedSingleViewHolder(View itemView) {
            super(itemView);
            layout_price_item = itemView.findViewById(R.id.layout_price_item);
            text_price_value = itemView.findViewById(R.id.text_price_value);
        }
    }


    class HouseShowerSingleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_price_item;
        TextView text_price_value;

        public HouseShowerSingleViewHolder(View itemView) {
            super(itemView);
            layout_price_item = itemView.findViewById(R.id.layout_price_item);
            text_price_value = itemView.findViewById(R.id.text_price_value);
        }
    }

    class HouseParkingSingleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_price_item;
        TextView text_price_value;

        public HouseParkingSingleViewHolder(View itemView) {
            super(itemView);
            layout_price_item = itemView.findViewById(R.id.layout_price_item);
            text_price_value = itemView.findViewById(R.id.text_price_value);
        }
    }

}
