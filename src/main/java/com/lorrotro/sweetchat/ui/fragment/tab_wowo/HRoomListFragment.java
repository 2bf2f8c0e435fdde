/*
 * Shows one category's room list in a RecyclerView and loads it from the server in one of three
 * ways chosen by the category: a page-numbered explore list, a following list paged by the id of
 * its last room, or a single unpaged list. GetListData builds the request from the category
 * fields. The callback made in initNetCallback parses each reply by request id and then either
 * replaces or appends the adapter data. The page and last_id fields carry the paging position
 * between calls, and initValue and the EventBus refresh handlers reset both and reload from the
 * start. The category comes from getInstance's arguments and must be present before initAdapter or
 * GetListData run.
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
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseLazyFragment;
import com.lorrotro.sweetchat.event.ExploreRefreshEvent;
import com.lorrotro.sweetchat.event.MainPageRefresh;
import com.lorrotro.sweetchat.event.RelatedRefreshEvent;
import com.lorrotro.sweetchat.event.WoRefreshEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomModel;
import com.lorrotro.sweetchat.model.tab_wowo.CategoryModel;
import com.lorrotro.sweetchat.model.tab_wowo.WowoPageDataModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.tab_wowo.RoomRectListAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.widget.MyLoadMoreView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HRoomListFragment extends BaseLazyFragment  {
	RecyclerView rvNormal;
	RoomRectListAdapter normalAdapter;
	
	/**
	 * Page number for the explore list, starting at 1. It is incremented before each load-more
	 * request and stepped back when a load-more explore request fails.
	 */
	private int page;
	private int currentItem;

	/**
	 * Position passed to getInstance; in this class it is only written to the log.
	 */
	int mPosition;
	
	CategoryModel mCategoryModel;
	WowoPageDataModel wowoPageDataModel = new WowoPageDataModel();
	/**
	 * Request ids passed to startHttp and matched in the callbacks to tell apart the unpaged list,
	 * the explore list and the following list.
	 */
	private final static int URL_GET_LIST_DATA_REQUEST = 20001;
	private final static int I_EXPlORE = 20010;
	private final static int I_FOLLOW = 20011;
	/**
	 * Id of the last room received for the following list. When it is empty, the next reply counts
	 * as the first page and replaces the list; otherwise the reply is appended.
	 */
	private String last_id;

	
	@Override
	public void initView(LayoutInflater localInflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = localInflater.inflate(R.layout.fragment_roomlist, null);
		ButterKnife.bind(this, mRootView);
		
		LogUtil.e("aaa", "页面创建===page==="+mPosition);
		// Paired with the unregister in onDestroyView, so the refresh handlers below only run
		// while this fragment has a view.
		EventUtil.register(this);
	}
	
    /**
     * Puts the category and position into the arguments, where onCreate reads them back, so
     * instances should be built here.
     */
    public static HRoomListFragment getInstance(CategoryModel model, int page){

		HRoomListFragment fragment = new HRoomListFragment();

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
		normalAdapter = new RoomRectListAdapter(mContext, wowoPageDataModel.getTop4List());
		normalAdapter.setmCategoryModel(mCategoryModel);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		rvNormal.setLayoutManager(linearLayoutManager);
		rvNormal.setAdapter(normalAdapter);

		// Load-more paging is turned on only for the explore list and the related following list;
		// other categories are fetched once as a whole. Each scroll to the end bumps page and
		// calls GetListData, which sends last_id instead of page for the following list.
		if ("explore".equals(mCategoryModel.getType())
				|| ("related".equals(mCategoryModel.getType()) && "following".equals(mCategoryModel.getSub_type()))) {
			// 加载更多
			normalAdapter.setLoadMoreView(new MyLoadMoreView());
			normalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
				@Override
				public void onLoadMoreRequested() {
					page++;
					GetListData();
				}
			}, rvNormal);
		}
	}
	
	@Override
	public void initNetCallback() {
		mCallback = new NetAndParseCallback() {

			@Override
			public void onSuccessCallback(int id, Object result) {

				closeLoadingDialog();
				switch (id) {
				case URL_GET_LIST_DATA_REQUEST:
					// 获取房间列表
					ApiListResponse<RoomModel> response2 = (ApiListResponse<RoomModel>)result;

					// The unpaged list always replaces the adapter data. A failed reply shows the
					// server message, and a null result shows the network error text with the
					// request id.
					if (response2 != null && response2.isSuccessed() && response2.getResult() != null) {
						normalAdapter.setNewData(response2.getResult());
					} else if (response2 != null) {
						showToast(response2.getMsg());
					} else {
						showToast(getString(R.string.user_page_error_net) + id);
					}

					break;
				case I_EXPlORE:
					ApiListResponse<RoomModel> response = (ApiListResponse<RoomModel>)result;

					if (response != null && response.isSuccessed()) {
						if (response != null && response.getResult() != null && response.getResult().size() > 0) {
							// 加载完成
							normalAdapter.loadMoreComplete();

							// Page 1 replaces the list and later pages append. For example, after
							// a refresh page is 1 and the new rooms replace the old ones, and the
							// scroll that makes page 2 adds to them.
							if (page > 1) {
								normalAdapter.addData(response.getResult());
							} else {
								normalAdapter.setNewData(response.getResult());
							}
						} else {
							// 第一页无数据时清空列表
							if (page == 1) {
								normalAdapter.setNewData(new ArrayList<>());
							}
							// 加载结束
							normalAdapter.loadMoreEnd();
						}
					} else if (response != null) {
						// 加载结束
						normalAdapter.loadMoreEnd();
						showToast(response.getMsg());
					} else {
						// 加载结束
						normalAdapter.loadMoreEnd();
						showToast(getString(R.string.user_page_error_net) + id);
					}

					break;
				case I_FOLLOW:
					ApiListResponse<RoomModel> response3 = (ApiListResponse<RoomModel>)result;

					if (response3 != null && response3.isSuccessed()) {
						if (response3 != null && response3.getResult() != null && response3.getResult().size() > 0) {
							// 加载完成
							normalAdapter.loadMoreComplete();
							List<RoomModel> newList = response3.getResult();

							// An empty last_id marks the first request, so its rooms replace the
							// list; later replies are appended.
							if (!StringUtils.isEmpty(last_id)) {
								normalAdapter.addData(newList);
							} else {
								normalAdapter.setNewData(newList);
							}

							// 记录最后一条的 id，用于下一页请求
							RoomModel roomModelLast = newList.get(newList.size() - 1);
							// The last room's id becomes the cursor for the next request. A reply
							// ending with room id X makes the next load-more send last_id X.
							if (roomModelLast != null) {
								last_id = roomModelLast.getId();
							}
						} else {
							// 第一页无数据时清空列表
							if (StringUtils.isEmpty(last_id)) {
								normalAdapter.setNewData(new ArrayList<>());
							}
							// 加载结束
							normalAdapter.loadMoreEnd();
						}
					} else if (response3 != null) {
						// 加载结束
						normalAdapter.loadMoreEnd();
						showToast(response3.getMsg());
					} else {
						// 加载结束
						normalAdapter.loadMoreEnd();
						showToast(getString(R.string.user_page_error_net) + id);
					}

					break;
				}
			}

			@Override
			public void onFailureCallback(int id, int responseCode, Exception error) {

				// A failed explore or follow request marks the load-more footer as failed. Explore
				// also steps page back so a retry asks for the same page: a failed page 3 leaves
				// page at 2, and the next scroll requests 3 again. The following list keeps
				// last_id unchanged, so it retries the same cursor.
				if (id == I_EXPlORE || id == I_FOLLOW) {
					normalAdapter.loadMoreFail();
				}
				if (id == I_EXPlORE && page > 1) {
					page--;
				}

				closeLoadingDialog();
				showToast(getString(R.string.user_page_error_net_again) + id);
			}

			@Override
			public Object onParseCallback(int id, String response) throws IOException {

				// All three ids parse the same list-of-rooms reply type; any other id yields null.
				switch (id) {
				case URL_GET_LIST_DATA_REQUEST:
					Object object = null;

					object = JSON.parseObject(response, new TypeReference<ApiListResponse<RoomModel>>() {
					});

					return object;
				case I_EXPlORE:
					Object object2 = null;

					object2 = JSON.parseObject(response, new TypeReference<ApiListResponse<RoomModel>>() {
					});

					return object2;
				case I_FOLLOW:
					Object object3 = null;

					object3 = JSON.parseObject(response, new TypeReference<ApiListResponse<RoomModel>>() {
					});

					return object3;
				}

				return null;
			}
		};
	}
	
	@Override
	public void initValue() {
		// Starts from the first page with an empty cursor, so the first reply replaces the list.
		page = 1;
		last_id = "";
		GetListData();
	}
	
	

	/**
	 * Builds the request from the user's wowo id plus each non-empty category field, then picks
	 * the endpoint. An explore type sends page, a following sub type sends last_id, and anything
	 * else gets the unpaged list. Any exception while building or starting the request is only
	 * printed.
	 */
	private void GetListData() {
		try {
			HashMap<String, String> params = getBaseParams();
			params.put("wowo_id", getUser().getWowo_id());

			if (!StringUtils.isEmpty(mCategoryModel.getType())) {
				params.put("type", mCategoryModel.getType());
			}
			if (!StringUtils.isEmpty(mCategoryModel.getSub_type())) {
				params.put("sub_type", mCategoryModel.getSub_type());
			}
			if (!StringUtils.isEmpty(mCategoryModel.getCate_id())) {
				params.put("cate_id", mCategoryModel.getCate_id());
			}
			if (!StringUtils.isEmpty(mCategoryModel.getCountry())) {
				params.put("country", mCategoryModel.getCountry());
			}

			// Type is checked before sub type, so an explore category always uses page paging even
			// if its sub type is following.
			if ("explore".equals(mCategoryModel.getType())) {
				params.put("page", "" + page);
				startHttp("POST", "https://api.roomchat.example/room-service/room/room/list_explore", params, I_EXPlORE);
			} else if ("following".equals(mCategoryModel.getSub_type())) {
				params.put("last_id", last_id);
				startHttp("POST", "https://api.roomchat.example/room-service/room/mine/follows", params, I_FOLLOW);
			} else {
				startHttp("POST", "https://api.roomchat.example/room-service/room/room/list_user_join_room_log", params, URL_GET_LIST_DATA_REQUEST);
			}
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
		// Resets both cursors for every category regardless of type, unlike the handlers below.
		page = 1;
		last_id = "";
		GetListData();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void woRefreshEvent(WoRefreshEvent event) {
		// Only a category whose type is all reloads on this event.
		if (mCategoryModel != null && "all".equals(mCategoryModel.getType())) {
			page = 1;
			last_id = "";
			GetListData();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void exploreRefreshEvent(ExploreRefreshEvent event) {
		if (mCategoryModel != null && "explore".equals(mCategoryModel.getType())) {
			// The new country is written into the category before the reload because GetListData
			// reads the country from it.
			if (event != null && event.getCountry() != null) {
				mCategoryModel.setCountry(event.getCountry());
			}

			page = 1;
			last_id = "";
			GetListData();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void relatedRefreshEvent(RelatedRefreshEvent event) {
		// Only related categories reload, which covers both the following list and the unpaged
		// related list.
		if (mCategoryModel != null && "related".equals(mCategoryModel.getType())) {
			page = 1;
			last_id = "";
			GetListData();
		}
	}

}
