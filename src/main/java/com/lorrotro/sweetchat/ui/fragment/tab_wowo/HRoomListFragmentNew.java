/*
 * Shows a category's room list in a RecyclerView and loads it page by page from one endpoint,
 * sending the page number and category type. GetListData and GetListDataMore send the same
 * parameters and differ only in request id. The success callback uses that id to replace the list
 * for the first page or append for later pages. The page field is shared between them: initValue
 * and both refresh events reset it to 1, and each load-more scroll increments it before fetching.
 */
package com.lorrotro.sweetchat.ui.fragment.tab_wowo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.MainPageScreeningRefresh;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.model.tab_wowo.WowoPageDataModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.RoomListAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HRoomListFragmentNew extends BaseLazyFragment  {
	RecyclerView rvNormal;
	RoomListAdapter normalAdapter;
	
	/**
	 * Page being shown or requested, starting at 1. Load-more increments it, and a failed
	 * load-more request steps it back.
	 */
	private int page;

	int mPosition;
	
	CategoryModel mCategoryModel;
	WowoPageDataModel wowoPageDataModel = new WowoPageDataModel();
	private String mScreeningType;

	@Override
	public void initView(LayoutInflater localInflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = localInflater.inflate(R.layout.fragment_roomlist, null);
		ButterKnife.bind(this, mRootView);
		
		EventUtil.register(this);
	}
	
    public static HRoomListFragmentNew getInstance(CategoryModel model, int page){

		HRoomListFragmentNew fragment = new HRoomListFragmentNew();

		Bundle bundle = new Bundle();

		bundle.putSerializable("data", model);

		bundle.putInt("position", page);

		fragment.setArguments(bundle);

        return fragment;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		mPosition = bundle.getInt("position");
		mCategoryModel = (CategoryModel) bundle.getSerializable("data");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
    @Override
    public void initListener() {
    }

	@Override
	public void initAdapter() {
		normalAdapter = new RoomListAdapter(mContext, wowoPageDataModel.getTop4List());
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		rvNormal.setLayoutManager(linearLayoutManager);
		rvNormal.setAdapter(normalAdapter);
		
		// 加载更多
		normalAdapter.setLoadMoreView(new MyLoadMoreView());
		// Each scroll to the end requests the next page with the load-more id, so its rooms are
		// appended.
		normalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
		    @Override
		    public void onLoadMoreRequested() {
				page++;
				GetListDataMore();
		    }
		}, rvNormal);

	}
	
	@Override
	public void initNetCallback() {
		mCallback = new NetAndParseCallback() {

			@Override
			public void onSuccessCallback(int id, Object result) {

				closeLoadingDialog();
				switch (id) {
				case InterfaceAddress.I_URL_GET_ROOM_LIST:
				case InterfaceAddress.I_URL_GET_ROOM_LIST_MORE:
					// 获取房间列表
					normalAdapter.loadMoreComplete();
					ApiListResponse<RoomModel> response2 = (ApiListResponse<RoomModel>)result;

					if (response2 != null && response2.isSuccessed() && response2.getResult() != null) {
						if (response2.getResult().size()>0){
							// The request id decides between replacing and appending: the initial
							// page 1 replaces the list and page 2 from a scroll adds to it. An
							// empty first page clears the list.
							if (id == InterfaceAddress.I_URL_GET_ROOM_LIST){
								normalAdapter.setNewData(response2.getResult());
							}else{
								normalAdapter.addData(response2.getResult());
							}
						}else{
							if (id == InterfaceAddress.I_URL_GET_ROOM_LIST){
								normalAdapter.setNewData(new ArrayList<>());
							}
							normalAdapter.loadMoreEnd();
						}
					} else if (response2 != null) {
						normalAdapter.loadMoreEnd();
						showToast(response2.getMsg());
					} else {
						normalAdapter.loadMoreEnd();
						showToast(getString(R.string.user_page_error_net) + id);
					}

					break;
				}
			}

			@Override
			public void onFailureCallback(int id, int responseCode, Exception error) {
				// Only a failed load-more steps page back. Failing on page 3 leaves page at 2, so
				// the next scroll asks for page 3 again; a failed first-page request keeps page at
				// 1.
				if (id == InterfaceAddress.I_URL_GET_ROOM_LIST || id == InterfaceAddress.I_URL_GET_ROOM_LIST_MORE) {
					normalAdapter.loadMoreFail();
				}
				if (id == InterfaceAddress.I_URL_GET_ROOM_LIST_MORE && page > 1) {
					page--;
				}

				closeLoadingDialog();
				showToast(getString(R.string.user_page_error_net_again) + id);
			}

			@Override
			public Object onParseCallback(int id, String response) throws IOException {
				// Both request ids parse the same reply type; other ids yield null.
				switch (id) {
				case InterfaceAddress.I_URL_GET_ROOM_LIST:
				case InterfaceAddress.I_URL_GET_ROOM_LIST_MORE:
					return JSON.parseObject(response, new TypeReference<ApiListResponse<RoomModel>>() {});

				}

				return null;
			}
		};
	}
	
	@Override
	public void initValue() {
		page = 1;
		GetListData();
	}
	
	

	/**
	 * Fetches the first page. Callers set page to 1 beforehand, and its reply replaces the adapter
	 * data. Exceptions are only printed.
	 */
	private void GetListData() {
		try {
			HashMap<String, String> params = getBaseParams();
			params.put("wowo_id", getUser().getWowo_id());
			params.put("page", String.valueOf(page));
			params.put("type", mCategoryModel.getType());
			
			startHttp("POST", "https://api.roomchat.example/room-service//room/room/listcontent", params, InterfaceAddress.I_URL_GET_ROOM_LIST);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same request as GetListData but tagged with the load-more id, so the reply is appended to
	 * what is already shown.
	 */
	private void GetListDataMore() {
		try {
			HashMap<String, String> params = getBaseParams();
			params.put("wowo_id", getUser().getWowo_id());
			params.put("page", String.valueOf(page));
			params.put("type", mCategoryModel.getType());
			
			startHttp("POST", "https://api.roomchat.example/room-service//room/room/listcontent", params, InterfaceAddress.I_URL_GET_ROOM_LIST_MORE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
    public void onDestroyView() {
        super.onDestroyView();
		EventUtil.unregister(this);
    }


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void MainPageRefresh(MainPageRefresh mainPageRefresh) {
		LogUtil.e("bbb", "页面刷新!PAGE===" + mCategoryModel.getCate_id());
		// Resets to the first page for any category, since GetListData replaces rather than
		// appends.
		page = 1;

		GetListData();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void MainPageScreeningRefresh(MainPageScreeningRefresh event) {
		LogUtil.e("bbb", "页面筛选刷新!PAGE== " + "主页");
		// Stores the event's screening type, then reloads from the first page so the list is
		// replaced.
		mScreeningType = event.getScreeningType();
		page = 1;

		GetListData();
	}

}
