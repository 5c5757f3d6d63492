/*
 * Shows the people linked to one room, grouped into expandable sections under a header that holds
 * the manager's name, phone and ID. loadData passes roomId to the presenter, and setData takes a
 * RoomManBean and hands it to setupList, which builds the groups and then binds the header. The
 * header's call and copy buttons carry their values as view tags, so handleClick reads the tag
 * instead of keeping the bean. Calling asks for confirmation and then for the runtime CALL_PHONE
 * permission, while copying writes a formatted text to the clipboard and reports the result in a
 * dialog.
 */
package com.dorlania.cglandloard.main.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.adapter.RoomManBaseAdapter;
import com.dorlania.cglandloard.bean.RoomManBean;
import com.dorlania.cglandloard.main.presenter.PersonPresenter;
import com.dorlania.cglandloard.widget.recyclerview.pinnedheader.BaseExpandAdapter;
import com.dorlania.cglandloard.widget.recyclerview.pinnedheader.PinnedHeaderRecyclerView;
import com.fenvatra.keylibrary.base.BaseActivity;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.WaveView;

import com.vondear.rxtool.view.RxToast;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import app.ui.dialog.TextDialog;
import app.ui.dialog.ConfirmDialog;
import app.core.PhoneUtils;
import app.core.NumberUtils;
import app.core.UiHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/person")
public class RoomManActivity extends BaseActivity<ViewDataBinding, ViewModel, PersonPresenter> implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Filled from the "roomId" intent extra by the ARouter injector, and sent unchanged to the
     * presenter on every loadData.
     */
    @Autowired(name = "roomId")
    public String roomId = "";

    public RoomManBaseAdapter adapter;
    public View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_man;
    }

    @Override
    public void initView() {
        // Starts empty, and setupList replaces its data later.
        adapter = new RoomManBaseAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(this);

        // Inflated with no parent so it can be attached as the adapter's header. Its fields are
        // filled only once bindHeader runs.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_id_header, null);

        WaveView waveView = headerView.findViewById(R.id.wave);
        // Header area 120dp tall with a 40dp wave, converted to pixels for the current screen
        // density.
        waveView.setHeadHeight(UiHelper.dpToPx(120.0F));
        waveView.setWaveHeight(UiHelper.dpToPx(40.0F));
        waveView.setWaveColor(getResources().getColor(R.color.main));

        PinnedHeaderRecyclerView view = findViewById(com.fenvatra.keylibrary.R.id.list);

        // The header is attached before the adapter is set on the list, so the first layout
        // already includes it.
        adapter.addHeaderView(headerView);
        view.setAdapter(adapter);
    }

    @Override
    public void loadData(boolean isRefresh) {
        presenter.loadRoomMan(roomId);
    }

    @Override
    public void initData() {

    }


    @Override
    public PersonPresenter createPresenter() {
        return new PersonPresenter();
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    public final void bindHeader(RoomManBean value) {
        ((TextView) headerView.findViewById(R.id.name)).setText(value.getManager());
        ((TextView) headerView.findViewById(R.id.phone)).setText(value.getFdPhone());
        ((TextView) headerView.findViewById(R.id.identity)).setText(value.getFdId());

        headerView.findViewById(R.id.call).setOnClickListener(this);
        // The phone string stored here is what handleClick later casts back and passes to
        // callPhone.
        headerView.findViewById(R.id.call).setTag(value.getFdPhone());
        headerView.findViewById(R.id.copy).setTag(buildCopyText(value));
        headerView.findViewById(R.id.copy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    /**
     * Shared by the header buttons and by member-row child clicks, and dispatches on view id. Both
     * branches expect the clicked view's tag to be a String.
     */
    public final void handleClick(View v) {
        switch (v.getId()) {
            case R.id.call: {
                callPhone((String) v.getTag());
            }
            // Only the call case needs a break, since the copy case is the last one in the switch.
            break;
            case R.id.copy: {
                // copyToClipboard returns a success flag, and the dialog shows one of two messages
                // based on it.
                boolean headerSuccess = NumberUtils.copyToClipboard(this, (String) v.getTag());
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setContent(headerSuccess ? "复制成功" : "复制失败");
                dialog.show();
            }
        }
    }

    /**
     * The gender, age and origin lines always show a fixed no-information placeholder. Only name,
     * ID and phone come from the bean.
     */
    public String buildCopyText(RoomManBean bean) {
        return "业主\n"
                + "姓名:" + bean.getManager() + "\n"
                + "性别:" + "暂无信息" + "\n"
                + "年龄:" + "暂无信息" + "\n"
                + "籍贯:" + "暂无信息" + "\n"
                + "身份证:" + bean.getFdId() + "\n"
                + "手机号:" + bean.getFdPhone();
    }

    @Override
    public void setData(Object data) {
        setupList((RoomManBean) data);
    }

    /**
     * Example: three admins and two other members give two groups, the signer group with 3 rows
     * and a second group titled with the count 2. With no non-admins the list holds only the
     * signer group.
     */
    public final void setupList(RoomManBean data) {
        List resultList = new ArrayList<>();

        BaseExpandAdapter.HeadItem headerItem = new BaseExpandAdapter.HeadItem("签约人");
        // Starts with an empty title, which is set after the loop once its member count is known.
        BaseExpandAdapter.HeadItem bodyItem = new BaseExpandAdapter.HeadItem("");
        resultList.add(headerItem);

        // Admins go under the signer group, everyone else under a second group added on demand
        for (RoomManBean.ViewDataBean b : data.getViewData()) {
            if (b.getFamilyGroupIsAdmin().equals("true")) {
                headerItem.addSubItem(b);
            } else {
                // A size of 1 means the second group is not in the list yet, so it is added at the
                // first non-admin and only once.
                if (resultList.size() == 1) {
                    resultList.add(bodyItem);
                }
                bodyItem.addSubItem(b);
            }
        }

        // The size is 2 only when at least one non-admin member was found.
        if (resultList.size() == 2) {
            bodyItem.title = "其他成员（" + bodyItem.getSubItems().size() + "人）";
        }

        adapter.setNewData(resultList);
        // Expanding after setNewData makes every member row visible without a tap.
        adapter.expandAll();

        bindHeader(data);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only child clicks on member rows are forwarded, so group header rows are ignored.
        if (adapter.getItem(position) instanceof RoomManBean.ViewDataBean) {
            handleClick(view);
        }
    }

    public void callPhone(final String value) {
        final TextDialog dialog = new TextDialog(this);
        dialog.setTitle("联系相关人员");
        dialog.setContent("是否拨打电话" + value + "?");
        dialog.setConfirmClickListener(v -> {
            // Permission is requested only after the user confirms the dialog. Granted dials the
            // number, and denied shows an error toast.
            PermissionRequest request = AndPermission.with(this).runtime().permission("android.permission.CALL_PHONE");
            request.onGranted(permissions -> PhoneUtils.call(this, value));
            request.onDenied(permissions -> RxToast.error("权限不足"));
            //开始请求权限
            request.start();
        });

        dialog.show();
    }
}
