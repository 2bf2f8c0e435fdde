/*
 * Test screen that, during initView, registers with EventUtil, builds an SVGA parser and posts a
 * request carrying the current user's wowo_id with status "0". The reply is parsed by fastjson
 * into an ApiListResponse of UserModel, and on success its list replaces the data in the
 * RecyclerView adapter. The success path reads the lateinit testKotlinAdapter, so initAdapter must
 * have run before a reply arrives or Kotlin throws. A TestKotlinEvent received through EventBus
 * shows a toast.
 */
package com.lorrotro.sweetchat.kotlin_test

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.lorrotro.sweetchat.R
import com.lorrotro.sweetchat.base.BaseActivity
import com.lorrotro.sweetchat.constant.InterfaceAddress
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback
import com.lorrotro.sweetchat.model.user.UserModel
import com.lorrotro.sweetchat.parse.parse.ApiListResponse
import com.lorrotro.sweetchat.ui.activity.chatroom.HScanMp3Activity
import com.lorrotro.sweetchat.utils.EventUtil
import com.lorrotro.sweetchat.utils.SpaceItemDecoration
import com.lorrotro.sweetchat.widget.CustomAnimationDrawableNew
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KotilinTestActivity : BaseActivity() {

    internal var num = 0

    lateinit var svgaParser: SVGAParser

    var list: ArrayList<UserModel> = ArrayList<UserModel>()

    lateinit var testKotlinAdapter: TestKotlinAdapter

    /**
     * Each getter calls findViewById on every access, and the !! throws if the id is absent from
     * the inflated layout.
     */
    private val btn_music get() = findViewById<View>(R.id.btn_music)!!
    private val btn_start get() = findViewById<View>(R.id.btn_start)!!
    private val btn_end get() = findViewById<View>(R.id.btn_end)!!
    private val svga_test get() = findViewById<SVGAImageView>(R.id.svga_test)!!
    private val rv_list get() = findViewById<RecyclerView>(R.id.rv_list)!!

    /**
     * Request code that links the POST in GetUserElation_Attent_Fan to the matching branches in
     * the parse and success callbacks.
     */
    private val URL_GET_USER_ELATION_BLACK_REQUEST = 100003

    override fun initView() {
        setContentView(R.layout.activity_test)
        EventUtil.register(this)
        svgaParser = SVGAParser(mContext)
        val mUser = this.mUser
        val wowo_id = mUser.wowo_id
        GetUserElation_Attent_Fan(wowo_id)

        initDrawble()

    }

    override fun initParam() {

    }
    override fun initValue() {

    }
    override fun initListener() {

        btn_music.setOnClickListener {
            mContext.launchActivity(HScanMp3Activity::class.java)
        }

        btn_start.setOnClickListener {

        }

        btn_end.setOnClickListener {
            // The end button stops the SVGA animation, while the start button has no action.
            svga_test.stopAnimation(true)
        }

    }

    override fun initAdapter() {

        testKotlinAdapter = TestKotlinAdapter(mContext, list)
        rv_list.layoutManager = LinearLayoutManager(mContext)
        rv_list.addItemDecoration(SpaceItemDecoration(0, 0, 0, 10))
        rv_list.adapter = testKotlinAdapter

    }

    override fun initNetCallback() {

        mCallback = object : NetAndParseCallback {

            override fun onParseCallback(requestCode: Int, result: String?): Any {
                if (requestCode == URL_GET_USER_ELATION_BLACK_REQUEST) {
                    // The TypeReference keeps the generic UserModel element type so fastjson can
                    // build typed list items.
                    var mObj = JSON.parseObject(
                        result,
                        object : TypeReference<ApiListResponse<UserModel>>() {

                        })
                    return mObj
                }
                // Other request codes yield an empty string, which onSuccessCallback then ignores
                // because it checks the same code.
                return ""
            }

            override fun onSuccessCallback(requestCode: Int, obj: Any?) {
                if (requestCode == URL_GET_USER_ELATION_BLACK_REQUEST) {

                    val response = obj as ApiListResponse<UserModel>
                    if (response != null && response.isSuccessed() && response.result != null) {

                        // The field is reassigned to the response's list before it is handed to
                        // the adapter.
                        list = response.result as ArrayList<UserModel>
                        testKotlinAdapter.setNewData(list)

                    }

                }
            }

            override fun onFailureCallback(requestCode: Int, responseCode: Int, e: Exception?) {
                // Every failure, whatever its request code, shows the same network error toast.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a))
            }
        }

    }

    private fun GetUserElation_Attent_Fan(wowoid: String) {

        // The cast assumes getBaseParams returns a HashMap, so the body is the base params plus
        // wowo_id and status "0".
        val mParam = getBaseParams() as HashMap<String, String>
        mParam["wowo_id"] = wowoid
        mParam["status"] = "0"
        startHttp(
            "POST",
            InterfaceAddress.URL_GET_USER_ELATION,
            mParam,
            URL_GET_USER_ELATION_BLACK_REQUEST
        )
    }
    lateinit var animationDrawable: CustomAnimationDrawableNew

    fun initDrawble(){
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the EventUtil registration made in initView.
        EventUtil.unregister(this)
    }
    /**
     * EventBus calls this on the main thread for each posted TestKotlinEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun TestKotlinEvent(event: TestKotlinEvent) {
        showToast("接收到EventBus事件")
    }

}
