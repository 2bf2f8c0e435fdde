/*
 * Binds one inflated room dialog layout to typed fields, so callers reach each child view without
 * their own lookups. A caller either inflates through one of the two inflate overloads, which both
 * end in bind, or hands an already inflated root to bind directly. bind looks up 137 child views
 * by id in field declaration order and casts each one to its field type. It throws, naming the
 * first view that is absent, and only when all are found does it call the private constructor,
 * which stores the root plus every child in final fields. getRoot then returns the RelativeLayout
 * that heads the tree.
 */
package com.lorrotro.sweetchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.room.box.view.BoxLayout;
import com.lorrotro.sweetchat.room.dice.view.DiceLayout;
import com.lorrotro.sweetchat.room.pk.view.PkLayout;
import com.lorrotro.sweetchat.room.plate.view.PlateLayout;
import com.lorrotro.sweetchat.room.seven.view.SevenLayout;
import com.lorrotro.sweetchat.room.turn.view.TurnLayout;
import com.lorrotro.sweetchat.ui.view.RoomRocketProgressView;
import com.lorrotro.sweetchat.ui.view.ShowGiftHintLayoutView;
import com.lorrotro.sweetchat.widget.NoScrollView;
import com.opensource.svgaplayer.SVGAImageView;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.youth.mybanner.Banner;

/**
 * Instances are immutable holders: every field is final and set once in the private constructor,
 * and an instance can only come from bind or from the inflate overloads that delegate to it. The
 * class keeps references to views only and holds no listeners, adapters or other state, so
 * configuring the views is left to whoever owns the binding.
 */
public final class DialogMeetRoomBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is private because callers reach it through
     * that method. bind casts the passed view to RelativeLayout before storing it here, so binding
     * a root of another type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below can be read directly and is non-null for any instance, because bind
     * throws before construction when any of these views is missing. A field's declared type is
     * the type the layout must supply under the matching id, since bind casts to it.
     */
    @NonNull
    public final Banner banner;

    /**
     * banner and banner2 share the Banner type but are looked up under separate ids, so each holds
     * its own widget, and changing one id in the layout affects only that field's lookup.
     */
    @NonNull
    public final Banner banner2;

    /**
     * BoxLayout is a project view class, and bind casts the found view to it. The layout must
     * declare this class or a subclass under the id, otherwise binding stops with a
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final BoxLayout blGameBox;

    /**
     * btnSend is a RelativeLayout container rather than a Button, and bind casts it to
     * RelativeLayout, so replacing it with another widget in the layout requires changing this
     * field type as well.
     */
    @NonNull
    public final RelativeLayout btnSend;

    /**
     * cbDanmaku and cbMicOnoff are typed ImageView, which has no checked state of its own, so any
     * on/off state for them has to be tracked by the code that uses this binding.
     */
    @NonNull
    public final ImageView cbDanmaku;

    @NonNull
    public final ImageView cbMicOnoff;

    /**
     * DanmuContainerView comes from an imported library. This class only stores the reference and
     * never configures it, so any setup the view needs falls to the caller.
     */
    @NonNull
    public final DanmuContainerView danmuContainerView;

    /**
     * dlGameDice, blGameBox, plGamePk, plGamePlate, slGameSeven and tlGameTurn all hold project
     * view classes imported from room subpackages. Each is bound exactly like a platform widget
     * and gets no extra setup here.
     */
    @NonNull
    public final DiceLayout dlGameDice;

    /**
     * This is the only EditText-typed field. The binding neither reads nor clears its text, so
     * handling the input is left to the caller.
     */
    @NonNull
    public final EditText etMsg;

    /**
     * The five ShowGiftHintLayoutView fields are declared in the order Five, Four, One, Three,
     * Two, not in numeric order. bind looks them up in that same order, so when more than one is
     * missing the error names flEntryFive first.
     */
    @NonNull
    public final ShowGiftHintLayoutView flEntryFive;

    @NonNull
    public final ShowGiftHintLayoutView flEntryFour;

    @NonNull
    public final ShowGiftHintLayoutView flEntryOne;

    @NonNull
    public final ShowGiftHintLayoutView flEntryThree;

    @NonNull
    public final ShowGiftHintLayoutView flEntryTwo;

    /**
     * flGiftMsg and the other fl-prefixed fields are plain FrameLayout containers. Any FrameLayout
     * or FrameLayout subclass in the layout under their ids passes the cast in bind.
     */
    @NonNull
    public final FrameLayout flGiftMsg;

    @NonNull
    public final FrameLayout flOnlineOne;

    @NonNull
    public final FrameLayout flOnlineThree;

    @NonNull
    public final FrameLayout flOnlineTwo;

    @NonNull
    public final FrameLayout flOnlineUser;

    @NonNull
    public final FrameLayout flRoomMove;

    /**
     * The iv-prefixed fields from here are mostly ImageView, but the prefix does not fix the type:
     * ivBtnRocket is an SVGAImageView and ivMoreMsg is a TextView. bind casts each one to its
     * declared type, so the field type is what governs.
     */
    @NonNull
    public final ImageView ivAdminMenu;

    @NonNull
    public final ImageView ivBackIcon;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBtnDanmuVipSuo;

    /**
     * Declared as SVGAImageView despite its iv prefix, matching the cast in bind. Like svProgress,
     * svgaGift and svgaZj, it holds a view from the imported svgaplayer package that this class
     * never configures.
     */
    @NonNull
    public final SVGAImageView ivBtnRocket;

    @NonNull
    public final ImageView ivCarIcon;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCloseIcon;

    @NonNull
    public final ImageView ivComingCf;

    @NonNull
    public final ImageView ivComingMl;

    @NonNull
    public final ImageView ivComingTime;

    @NonNull
    public final ImageView ivDay;

    @NonNull
    public final ImageView ivFace;

    @NonNull
    public final ImageView ivGame;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivGuanzhu;

    /**
     * ivHandOne, ivHandThree and ivHandTwo, like ivOne, ivThree, ivTwo and the three ivText
     * fields, form trios declared in One, Three, Two order. Code that walks them by position
     * should build its own array in the order it wants instead of relying on field order.
     */
    @NonNull
    public final ImageView ivHandOne;

    @NonNull
    public final ImageView ivHandThree;

    @NonNull
    public final ImageView ivHandTwo;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivLock;

    /**
     * Despite the iv prefix this field is a TextView, because bind casts the view under its id to
     * TextView. ImageView methods are not available through it unless both the layout and this
     * type change.
     */
    @NonNull
    public final TextView ivMoreMsg;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivNewGiftIcon;

    @NonNull
    public final ImageView ivNewmsgIcon;

    @NonNull
    public final ImageView ivOne;

    /**
     * ivOnlineOne, ivOnlineThree and ivOnlineTwo pair by suffix with flOnlineOne, flOnlineThree
     * and flOnlineTwo. All six are separate lookups, so the binding does not check that each image
     * sits inside the frame with the matching name.
     */
    @NonNull
    public final ImageView ivOnlineOne;

    @NonNull
    public final ImageView ivOnlineThree;

    @NonNull
    public final ImageView ivOnlineTwo;

    @NonNull
    public final ImageView ivOpenRoom;

    /**
     * The ten ivPk fields, together with rlPkSmall, tvPkProgressLeft, tvPkProgressRight and
     * tvPkSmallTime, are independent lookups. The binding groups none of them, so showing or
     * hiding them together has to be done view by view or through a shared parent that the layout
     * defines.
     */
    @NonNull
    public final ImageView ivPkProgressLeft;

    @NonNull
    public final ImageView ivPkProgressLeftLeft;

    @NonNull
    public final ImageView ivPkProgressRight;

    @NonNull
    public final ImageView ivPkProgressRightRight;

    @NonNull
    public final ImageView ivPkProgressSmall;

    @NonNull
    public final ImageView ivPkSmallClose;

    @NonNull
    public final ImageView ivPkSmallLeft;

    @NonNull
    public final ImageView ivPkSmallLeftBg;

    @NonNull
    public final ImageView ivPkSmallRight;

    @NonNull
    public final ImageView ivPkSmallRightBg;

    @NonNull
    public final ImageView ivRoomIcon;

    @NonNull
    public final ImageView ivRoomMeet;

    @NonNull
    public final ImageView ivTextOne;

    @NonNull
    public final ImageView ivTextThree;

    @NonNull
    public final ImageView ivTextTwo;

    @NonNull
    public final ImageView ivThree;

    @NonNull
    public final ImageView ivTwo;

    /**
     * The ll-prefixed fields are LinearLayout. rlGiftMsg further down is also a LinearLayout
     * despite its rl prefix, so the prefix alone does not reliably show the type.
     */
    @NonNull
    public final LinearLayout llBtnMenu;

    @NonNull
    public final LinearLayout llComingCar;

    @NonNull
    public final LinearLayout llComingCf;

    @NonNull
    public final LinearLayout llDanmuVipLayout;

    @NonNull
    public final LinearLayout llEntry;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final LinearLayout llOpenRoomLayout;

    @NonNull
    public final LinearLayout llThree;

    @NonNull
    public final PkLayout plGamePk;

    @NonNull
    public final PlateLayout plGamePlate;

    /**
     * Most rl-prefixed fields from here are RelativeLayout. If the root itself carried one of
     * these ids, findViewById would return the root, because the search includes the view it
     * starts from.
     */
    @NonNull
    public final RelativeLayout rlBottomMenu;

    @NonNull
    public final RelativeLayout rlBtnMenu;

    @NonNull
    public final RelativeLayout rlClose;

    @NonNull
    public final RelativeLayout rlComing;

    @NonNull
    public final RelativeLayout rlComingCar;

    @NonNull
    public final RelativeLayout rlDay;

    @NonNull
    public final RelativeLayout rlGame;

    @NonNull
    public final RelativeLayout rlGift;

    /**
     * Typed LinearLayout, unlike its rl-prefixed neighbours. This must agree with the LinearLayout
     * cast in bind and the constructor parameter of the same name.
     */
    @NonNull
    public final LinearLayout rlGiftMsg;

    @NonNull
    public final RelativeLayout rlInput;

    @NonNull
    public final RelativeLayout rlMicMeet;

    @NonNull
    public final RelativeLayout rlMsg;

    @NonNull
    public final RelativeLayout rlOnlineList;

    @NonNull
    public final RelativeLayout rlPkSmall;

    @NonNull
    public final RelativeLayout rlRoomAll;

    @NonNull
    public final RelativeLayout rlRoomNew;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final LinearLayout rocketLayout;

    /**
     * RoomRocketProgressView is a project view class, and the binding sets nothing on it. Whatever
     * it displays comes from its own code, the layout attributes, or later calls by the owner of
     * the binding.
     */
    @NonNull
    public final RoomRocketProgressView rrProgress;

    /**
     * The three RecyclerView fields receive no setup from this class. A layout manager not
     * declared in the layout, and every adapter, must be attached by the caller before any items
     * appear.
     */
    @NonNull
    public final RecyclerView rvMicHost;

    @NonNull
    public final RecyclerView rvMicMeet;

    @NonNull
    public final RecyclerView rvMsg;

    /**
     * Typed as the project's NoScrollView, so only that class or a subclass can sit under this id
     * without the cast in bind failing.
     */
    @NonNull
    public final NoScrollView scrollView;

    @NonNull
    public final SevenLayout slGameSeven;

    @NonNull
    public final SVGAImageView svProgress;

    @NonNull
    public final SVGAImageView svgaGift;

    @NonNull
    public final SVGAImageView svgaZj;

    @NonNull
    public final TurnLayout tlGameTurn;

    /**
     * Every tv-prefixed field is a TextView. The binding sets no text on any of them, so each
     * shows the layout's initial content until the caller updates it.
     */
    @NonNull
    public final TextView tvBarrageTop;

    @NonNull
    public final TextView tvBtnDanmuVipOff;

    @NonNull
    public final TextView tvBtnDanmuVipOn;

    @NonNull
    public final TextView tvCarComingNickname;

    @NonNull
    public final TextView tvComingNickname;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvExt;

    @NonNull
    public final TextView tvGameSmall;

    @NonNull
    public final TextView tvGoBtn;

    @NonNull
    public final TextView tvNewGiftMsg;

    @NonNull
    public final TextView tvNewGiftmsgMNickname;

    @NonNull
    public final TextView tvNewGiftmsgToNickname;

    @NonNull
    public final TextView tvNumAll;

    @NonNull
    public final TextView tvNumNow;

    @NonNull
    public final TextView tvOnline;

    @NonNull
    public final TextView tvOpenRoom;

    @NonNull
    public final TextView tvPkProgressLeft;

    @NonNull
    public final TextView tvPkProgressRight;

    @NonNull
    public final TextView tvPkSmallTime;

    @NonNull
    public final TextView tvRankPoint;

    @NonNull
    public final TextView tvRoomId;

    @NonNull
    public final TextView tvRoomMeet;

    @NonNull
    public final TextView tvRoomMeetTime;

    @NonNull
    public final TextView tvRoomStep;

    @NonNull
    public final TextView tvRoomhot;

    @NonNull
    public final TextView tvRoomname;

    @NonNull
    public final TextView tvSend;

    /**
     * The last five fields are typed as plain View, and bind stores them without a cast. Any
     * widget type can therefore sit under these ids without breaking binding, but only View
     * methods are reachable through these fields.
     */
    @NonNull
    public final View vBtnMenu;

    @NonNull
    public final View vGame;

    @NonNull
    public final View vNewMsg;

    @NonNull
    public final View vTitleBar;

    @NonNull
    public final View vTop;

    /**
     * Private, so instances come only from bind, which has already checked every argument. The
     * parameter order must match the argument list at the end of bind exactly. Many adjacent
     * parameters share a type, so a swap there would still compile but would wire fields to the
     * wrong views.
     */
    private DialogMeetRoomBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
            @NonNull Banner banner2, @NonNull BoxLayout blGameBox, @NonNull RelativeLayout btnSend,
            @NonNull ImageView cbDanmaku, @NonNull ImageView cbMicOnoff,
            @NonNull DanmuContainerView danmuContainerView, @NonNull DiceLayout dlGameDice,
            @NonNull EditText etMsg, @NonNull ShowGiftHintLayoutView flEntryFive,
            @NonNull ShowGiftHintLayoutView flEntryFour, @NonNull ShowGiftHintLayoutView flEntryOne,
            @NonNull ShowGiftHintLayoutView flEntryThree, @NonNull ShowGiftHintLayoutView flEntryTwo,
            @NonNull FrameLayout flGiftMsg, @NonNull FrameLayout flOnlineOne,
            @NonNull FrameLayout flOnlineThree, @NonNull FrameLayout flOnlineTwo,
            @NonNull FrameLayout flOnlineUser, @NonNull FrameLayout flRoomMove,
            @NonNull ImageView ivAdminMenu, @NonNull ImageView ivBackIcon, @NonNull ImageView ivBg,
            @NonNull ImageView ivBtnDanmuVipSuo, @NonNull SVGAImageView ivBtnRocket,
            @NonNull ImageView ivCarIcon, @NonNull ImageView ivClose, @NonNull ImageView ivCloseIcon,
            @NonNull ImageView ivComingCf, @NonNull ImageView ivComingMl,
            @NonNull ImageView ivComingTime, @NonNull ImageView ivDay, @NonNull ImageView ivFace,
            @NonNull ImageView ivGame, @NonNull ImageView ivGift, @NonNull ImageView ivGuanzhu,
            @NonNull ImageView ivHandOne, @NonNull ImageView ivHandThree,
            @NonNull ImageView ivHandTwo, @NonNull ImageView ivImg, @NonNull ImageView ivLock,
            @NonNull TextView ivMoreMsg, @NonNull ImageView ivMsg,
            @NonNull ImageView ivNewGiftIcon, @NonNull ImageView ivNewmsgIcon,
            @NonNull ImageView ivOne, @NonNull ImageView ivOnlineOne,
            @NonNull ImageView ivOnlineThree, @NonNull ImageView ivOnlineTwo,
            @NonNull ImageView ivOpenRoom, @NonNull ImageView ivPkProgressLeft,
            @NonNull ImageView ivPkProgressLeftLeft, @NonNull ImageView ivPkProgressRight,
            @NonNull ImageView ivPkProgressRightRight, @NonNull ImageView ivPkProgressSmall,
            @NonNull ImageView ivPkSmallClose, @NonNull ImageView ivPkSmallLeft,
            @NonNull ImageView ivPkSmallLeftBg, @NonNull ImageView ivPkSmallRight,
            @NonNull ImageView ivPkSmallRightBg, @NonNull ImageView ivRoomIcon,
            @NonNull ImageView ivRoomMeet, @NonNull ImageView ivTextOne,
            @NonNull ImageView ivTextThree, @NonNull ImageView ivTextTwo,
            @NonNull ImageView ivThree, @NonNull ImageView ivTwo, @NonNull LinearLayout llBtnMenu,
            @NonNull LinearLayout llComingCar, @NonNull LinearLayout llComingCf,
            @NonNull LinearLayout llDanmuVipLayout, @NonNull LinearLayout llEntry,
            @NonNull LinearLayout llNum, @NonNull LinearLayout llOpenRoomLayout,
            @NonNull LinearLayout llThree, @NonNull PkLayout plGamePk,
            @NonNull PlateLayout plGamePlate, @NonNull RelativeLayout rlBottomMenu,
            @NonNull RelativeLayout rlBtnMenu, @NonNull RelativeLayout rlClose,
            @NonNull RelativeLayout rlComing, @NonNull RelativeLayout rlComingCar,
            @NonNull RelativeLayout rlDay, @NonNull RelativeLayout rlGame,
            @NonNull RelativeLayout rlGift, @NonNull LinearLayout rlGiftMsg,
            @NonNull RelativeLayout rlInput, @NonNull RelativeLayout rlMicMeet,
            @NonNull RelativeLayout rlMsg, @NonNull RelativeLayout rlOnlineList,
            @NonNull RelativeLayout rlPkSmall, @NonNull RelativeLayout rlRoomAll,
            @NonNull RelativeLayout rlRoomNew, @NonNull RelativeLayout rlTitle,
            @NonNull LinearLayout rocketLayout,
            @NonNull RoomRocketProgressView rrProgress, @NonNull RecyclerView rvMicHost,
            @NonNull RecyclerView rvMicMeet, @NonNull RecyclerView rvMsg,
            @NonNull NoScrollView scrollView, @NonNull SevenLayout slGameSeven,
            @NonNull SVGAImageView svProgress, @NonNull SVGAImageView svgaGift,
            @NonNull SVGAImageView svgaZj, @NonNull TurnLayout tlGameTurn,
            @NonNull TextView tvBarrageTop, @NonNull TextView tvBtnDanmuVipOff,
            @NonNull TextView tvBtnDanmuVipOn, @NonNull TextView tvCarComingNickname,
            @NonNull TextView tvComingNickname, @NonNull TextView tvDay, @NonNull TextView tvExt,
            @NonNull TextView tvGameSmall, @NonNull TextView tvGoBtn,
            @NonNull TextView tvNewGiftMsg, @NonNull TextView tvNewGiftmsgMNickname,
            @NonNull TextView tvNewGiftmsgToNickname, @NonNull TextView tvNumAll,
            @NonNull TextView tvNumNow, @NonNull TextView tvOnline, @NonNull TextView tvOpenRoom,
            @NonNull TextView tvPkProgressLeft, @NonNull TextView tvPkProgressRight,
            @NonNull TextView tvPkSmallTime, @NonNull TextView tvRankPoint,
            @NonNull TextView tvRoomId, @NonNull TextView tvRoomMeet,
            @NonNull TextView tvRoomMeetTime, @NonNull TextView tvRoomStep,
            @NonNull TextView tvRoomhot, @NonNull TextView tvRoomname, @NonNull TextView tvSend,
            @NonNull View vBtnMenu, @NonNull View vGame, @NonNull View vNewMsg,
            @NonNull View vTitleBar, @NonNull View vTop) {
        // The root is stored first. The 137 assignments that follow copy each child argument into
        // the field of the same name, with no checks, because bind reaches this constructor only
        // after all its lookups succeed.
        this.rootView = rootView;
        this.banner = banner;
        this.banner2 = banner2;
        this.blGameBox = blGameBox;
        this.btnSend = btnSend;
        this.cbDanmaku = cbDanmaku;
        this.cbMicOnoff = cbMicOnoff;
        this.danmuContainerView = danmuContainerView;
        this.dlGameDice = dlGameDice;
        this.etMsg = etMsg;
        this.flEntryFive = flEntryFive;
        this.flEntryFour = flEntryFour;
        this.flEntryOne = flEntryOne;
        this.flEntryThree = flEntryThree;
        this.flEntryTwo = flEntryTwo;
        this.flGiftMsg = flGiftMsg;
        this.flOnlineOne = flOnlineOne;
        this.flOnlineThree = flOnlineThree;
        this.flOnlineTwo = flOnlineTwo;
        this.flOnlineUser = flOnlineUser;
        this.flRoomMove = flRoomMove;
        this.ivAdminMenu = ivAdminMenu;
        this.ivBackIcon = ivBackIcon;
        this.ivBg = ivBg;
        this.ivBtnDanmuVipSuo = ivBtnDanmuVipSuo;
        this.ivBtnRocket = ivBtnRocket;
        this.ivCarIcon = ivCarIcon;
        this.ivClose = ivClose;
        this.ivCloseIcon = ivCloseIcon;
        this.ivComingCf = ivComingCf;
        this.ivComingMl = ivComingMl;
        this.ivComingTime = ivComingTime;
        this.ivDay = ivDay;
        this.ivFace = ivFace;
        this.ivGame = ivGame;
        this.ivGift = ivGift;
        this.ivGuanzhu = ivGuanzhu;
        this.ivHandOne = ivHandOne;
        this.ivHandThree = ivHandThree;
        this.ivHandTwo = ivHandTwo;
        this.ivImg = ivImg;
        this.ivLock = ivLock;
        this.ivMoreMsg = ivMoreMsg;
        this.ivMsg = ivMsg;
        this.ivNewGiftIcon = ivNewGiftIcon;
        this.ivNewmsgIcon = ivNewmsgIcon;
        this.ivOne = ivOne;
        this.ivOnlineOne = ivOnlineOne;
        this.ivOnlineThree = ivOnlineThree;
        this.ivOnlineTwo = ivOnlineTwo;
        this.ivOpenRoom = ivOpenRoom;
        this.ivPkProgressLeft = ivPkProgressLeft;
        this.ivPkProgressLeftLeft = ivPkProgressLeftLeft;
        this.ivPkProgressRight = ivPkProgressRight;
        this.ivPkProgressRightRight = ivPkProgressRightRight;
        this.ivPkProgressSmall = ivPkProgressSmall;
        this.ivPkSmallClose = ivPkSmallClose;
        this.ivPkSmallLeft = ivPkSmallLeft;
        this.ivPkSmallLeftBg = ivPkSmallLeftBg;
        this.ivPkSmallRight = ivPkSmallRight;
        this.ivPkSmallRightBg = ivPkSmallRightBg;
        this.ivRoomIcon = ivRoomIcon;
        this.ivRoomMeet = ivRoomMeet;
        this.ivTextOne = ivTextOne;
        this.ivTextThree = ivTextThree;
        this.ivTextTwo = ivTextTwo;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.llBtnMenu = llBtnMenu;
        this.llComingCar = llComingCar;
        this.llComingCf = llComingCf;
        this.llDanmuVipLayout = llDanmuVipLayout;
        this.llEntry = llEntry;
        this.llNum = llNum;
        this.llOpenRoomLayout = llOpenRoomLayout;
        this.llThree = llThree;
        this.plGamePk = plGamePk;
        this.plGamePlate = plGamePlate;
        this.rlBottomMenu = rlBottomMenu;
        this.rlBtnMenu = rlBtnMenu;
        this.rlClose = rlClose;
        this.rlComing = rlComing;
        this.rlComingCar = rlComingCar;
        this.rlDay = rlDay;
        this.rlGame = rlGame;
        this.rlGift = rlGift;
        // rlGiftMsg receives a LinearLayout here, consistent with its field type and the cast in
        // bind.
        this.rlGiftMsg = rlGiftMsg;
        this.rlInput = rlInput;
        this.rlMicMeet = rlMicMeet;
        this.rlMsg = rlMsg;
        this.rlOnlineList = rlOnlineList;
        this.rlPkSmall = rlPkSmall;
        this.rlRoomAll = rlRoomAll;
        this.rlRoomNew = rlRoomNew;
        this.rlTitle = rlTitle;
        this.rocketLayout = rocketLayout;
        this.rrProgress = rrProgress;
        this.rvMicHost = rvMicHost;
        this.rvMicMeet = rvMicMeet;
        this.rvMsg = rvMsg;
        this.scrollView = scrollView;
        this.slGameSeven = slGameSeven;
        this.svProgress = svProgress;
        this.svgaGift = svgaGift;
        this.svgaZj = svgaZj;
        this.tlGameTurn = tlGameTurn;
        this.tvBarrageTop = tvBarrageTop;
        this.tvBtnDanmuVipOff = tvBtnDanmuVipOff;
        this.tvBtnDanmuVipOn = tvBtnDanmuVipOn;
        this.tvCarComingNickname = tvCarComingNickname;
        this.tvComingNickname = tvComingNickname;
        this.tvDay = tvDay;
        this.tvExt = tvExt;
        this.tvGameSmall = tvGameSmall;
        this.tvGoBtn = tvGoBtn;
        this.tvNewGiftMsg = tvNewGiftMsg;
        this.tvNewGiftmsgMNickname = tvNewGiftmsgMNickname;
        this.tvNewGiftmsgToNickname = tvNewGiftmsgToNickname;
        this.tvNumAll = tvNumAll;
        this.tvNumNow = tvNumNow;
        this.tvOnline = tvOnline;
        this.tvOpenRoom = tvOpenRoom;
        this.tvPkProgressLeft = tvPkProgressLeft;
        this.tvPkProgressRight = tvPkProgressRight;
        this.tvPkSmallTime = tvPkSmallTime;
        this.tvRankPoint = tvRankPoint;
        this.tvRoomId = tvRoomId;
        this.tvRoomMeet = tvRoomMeet;
        this.tvRoomMeetTime = tvRoomMeetTime;
        this.tvRoomStep = tvRoomStep;
        this.tvRoomhot = tvRoomhot;
        this.tvRoomname = tvRoomname;
        this.tvSend = tvSend;
        this.vBtnMenu = vBtnMenu;
        this.vGame = vGame;
        this.vNewMsg = vNewMsg;
        this.vTitleBar = vTitleBar;
        // After the last assignment the binding holds strong references to the root and every
        // listed child, so as long as the binding stays reachable none of those views can be
        // garbage collected.
        this.vTop = vTop;
    }

    /**
     * Implements ViewBinding with the return type narrowed to RelativeLayout. That holds because
     * bind cast the root to RelativeLayout before constructing.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that passes a null parent to the three-argument version. The root gets
     * no layout params derived from a parent, and since attachToParent is false nothing is added
     * anywhere, so the caller must place getRoot() itself.
     */
    @NonNull
    public static DialogMeetRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false,
     * because attaching calls parent.addView directly. With attachToParent true and a null parent,
     * the call fails with a NullPointerException before binding.
     */
    @NonNull
    public static DialogMeetRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the inflater use parent to build the root's
        // layout params from its XML attributes without adding it. Passing true would make inflate
        // return parent instead of the new root, and bind needs the root.
        View root = inflater.inflate(R.layout.dialog_meet_room, parent, false);
        if (attachToParent) {
            // addView appends the root as the last child of parent, keeping the layout params that
            // inflate created from parent.
            parent.addView(root);
        }
        // Binding runs after attaching, so when attachToParent was true and bind throws for a
        // missing view, the root has already been added to parent.
        return bind(root);
    }

    /**
     * Looks up every child under the given root and builds the binding, or throws. rootView must
     * contain all 137 ids and must itself be a RelativeLayout. The root is cast only in the return
     * statement, so a root of the wrong type that has every child passes all lookups and then
     * fails with a ClassCastException.
     */
    @NonNull
    public static DialogMeetRoomBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name so a missing view can be reported by name.
        String name;
        // The labeled block lets each failed check jump past the constructor call to the throw
        // with a single break, instead of nesting 137 ifs. The block can only be left by a break,
        // because the success path returns from inside it.
        missingId: {
            // name is assigned before each lookup, so when a break occurs it holds the field name
            // of the view just found missing. The message uses the field name, not the resource
            // id, so a missing iv_gift view is reported as ivGift.
            name = "banner";
            // findViewById searches rootView and its descendants. The cast comes before the null
            // check, which works because casting null never throws in Java. A non-null view of
            // another class, however, throws a ClassCastException here instead of reaching the
            // missing-view path.
            Banner banner = (Banner) rootView.findViewById(R.id.banner);
            // Worked case: if banner is present but banner2 is absent, this check passes and name
            // becomes banner2. The next lookup returns null, and bind throws with a message ending
            // in banner2 without looking up any later view.
            if (banner == null) {
                break missingId;
            }

            name = "banner2";
            // If a layout gave the same id to more than one view, findViewById would return only
            // one of them, and the other would never be bound to any field.
            Banner banner2 = (Banner) rootView.findViewById(R.id.banner2);
            if (banner2 == null) {
                break missingId;
            }

            name = "blGameBox";
            BoxLayout blGameBox = (BoxLayout) rootView.findViewById(R.id.bl_game_box);
            if (blGameBox == null) {
                break missingId;
            }

            name = "btnSend";
            RelativeLayout btnSend = (RelativeLayout) rootView.findViewById(R.id.btn_send);
            if (btnSend == null) {
                break missingId;
            }

            name = "cbDanmaku";
            ImageView cbDanmaku = (ImageView) rootView.findViewById(R.id.cb_danmaku);
            if (cbDanmaku == null) {
                break missingId;
            }

            name = "cbMicOnoff";
            // This cast is to ImageView, so a CheckBox under this id would fail: CheckBox descends
            // from TextView, not ImageView.
            ImageView cbMicOnoff = (ImageView) rootView.findViewById(R.id.cb_mic_onoff);
            if (cbMicOnoff == null) {
                break missingId;
            }

            name = "danmuContainerView";
            DanmuContainerView danmuContainerView = (DanmuContainerView) rootView.findViewById(R.id.danmuContainerView);
            if (danmuContainerView == null) {
                break missingId;
            }

            name = "dlGameDice";
            DiceLayout dlGameDice = (DiceLayout) rootView.findViewById(R.id.dl_game_dice);
            if (dlGameDice == null) {
                break missingId;
            }

            name = "etMsg";
            EditText etMsg = (EditText) rootView.findViewById(R.id.et_msg);
            if (etMsg == null) {
                break missingId;
            }

            name = "flEntryFive";
            // Each of the five flEntry lookups casts to ShowGiftHintLayoutView. If flEntryFive and
            // flEntryOne were both missing, the break at flEntryFive ends the block first, so the
            // error names only flEntryFive.
            ShowGiftHintLayoutView flEntryFive = (ShowGiftHintLayoutView) rootView.findViewById(R.id.fl_entry_five);
            if (flEntryFive == null) {
                break missingId;
            }

            name = "flEntryFour";
            ShowGiftHintLayoutView flEntryFour = (ShowGiftHintLayoutView) rootView.findViewById(R.id.fl_entry_four);
            if (flEntryFour == null) {
                break missingId;
            }

            name = "flEntryOne";
            ShowGiftHintLayoutView flEntryOne = (ShowGiftHintLayoutView) rootView.findViewById(R.id.fl_entry_one);
            if (flEntryOne == null) {
                break missingId;
            }

            name = "flEntryThree";
            ShowGiftHintLayoutView flEntryThree = (ShowGiftHintLayoutView) rootView.findViewById(R.id.fl_entry_three);
            if (flEntryThree == null) {
                break missingId;
            }

            name = "flEntryTwo";
            ShowGiftHintLayoutView flEntryTwo = (ShowGiftHintLayoutView) rootView.findViewById(R.id.fl_entry_two);
            if (flEntryTwo == null) {
                break missingId;
            }

            name = "flGiftMsg";
            FrameLayout flGiftMsg = (FrameLayout) rootView.findViewById(R.id.fl_gift_msg);
            if (flGiftMsg == null) {
                break missingId;
            }

            name = "flOnlineOne";
            FrameLayout flOnlineOne = (FrameLayout) rootView.findViewById(R.id.fl_online_one);
            if (flOnlineOne == null) {
                break missingId;
            }

            name = "flOnlineThree";
            FrameLayout flOnlineThree = (FrameLayout) rootView.findViewById(R.id.fl_online_three);
            if (flOnlineThree == null) {
                break missingId;
            }

            name = "flOnlineTwo";
            FrameLayout flOnlineTwo = (FrameLayout) rootView.findViewById(R.id.fl_online_two);
            if (flOnlineTwo == null) {
                break missingId;
            }

            name = "flOnlineUser";
            FrameLayout flOnlineUser = (FrameLayout) rootView.findViewById(R.id.fl_online_user);
            if (flOnlineUser == null) {
                break missingId;
            }

            name = "flRoomMove";
            FrameLayout flRoomMove = (FrameLayout) rootView.findViewById(R.id.fl_room_move);
            if (flRoomMove == null) {
                break missingId;
            }

            name = "ivAdminMenu";
            ImageView ivAdminMenu = (ImageView) rootView.findViewById(R.id.iv_admin_menu);
            if (ivAdminMenu == null) {
                break missingId;
            }

            name = "ivBackIcon";
            ImageView ivBackIcon = (ImageView) rootView.findViewById(R.id.iv_back_icon);
            if (ivBackIcon == null) {
                break missingId;
            }

            name = "ivBg";
            ImageView ivBg = (ImageView) rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            name = "ivBtnDanmuVipSuo";
            ImageView ivBtnDanmuVipSuo = (ImageView) rootView.findViewById(R.id.iv_btn_danmu_vip_suo);
            if (ivBtnDanmuVipSuo == null) {
                break missingId;
            }

            name = "ivBtnRocket";
            // This lookup casts to SVGAImageView even though the field name starts with iv. A
            // layout that declares a plain ImageView here would fail with a ClassCastException
            // rather than the missing-view error.
            SVGAImageView ivBtnRocket = (SVGAImageView) rootView.findViewById(R.id.iv_btn_rocket);
            if (ivBtnRocket == null) {
                break missingId;
            }

            name = "ivCarIcon";
            ImageView ivCarIcon = (ImageView) rootView.findViewById(R.id.iv_car_icon);
            if (ivCarIcon == null) {
                break missingId;
            }

            name = "ivClose";
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            name = "ivCloseIcon";
            ImageView ivCloseIcon = (ImageView) rootView.findViewById(R.id.iv_close_icon);
            if (ivCloseIcon == null) {
                break missingId;
            }

            name = "ivComingCf";
            ImageView ivComingCf = (ImageView) rootView.findViewById(R.id.iv_coming_cf);
            if (ivComingCf == null) {
                break missingId;
            }

            name = "ivComingMl";
            ImageView ivComingMl = (ImageView) rootView.findViewById(R.id.iv_coming_ml);
            if (ivComingMl == null) {
                break missingId;
            }

            name = "ivComingTime";
            ImageView ivComingTime = (ImageView) rootView.findViewById(R.id.iv_coming_time);
            if (ivComingTime == null) {
                break missingId;
            }

            name = "ivDay";
            ImageView ivDay = (ImageView) rootView.findViewById(R.id.iv_day);
            if (ivDay == null) {
                break missingId;
            }

            name = "ivFace";
            ImageView ivFace = (ImageView) rootView.findViewById(R.id.iv_face);
            if (ivFace == null) {
                break missingId;
            }

            name = "ivGame";
            ImageView ivGame = (ImageView) rootView.findViewById(R.id.iv_game);
            if (ivGame == null) {
                break missingId;
            }

            name = "ivGift";
            ImageView ivGift = (ImageView) rootView.findViewById(R.id.iv_gift);
            if (ivGift == null) {
                break missingId;
            }

            name = "ivGuanzhu";
            ImageView ivGuanzhu = (ImageView) rootView.findViewById(R.id.iv_guanzhu);
            if (ivGuanzhu == null) {
                break missingId;
            }

            name = "ivHandOne";
            ImageView ivHandOne = (ImageView) rootView.findViewById(R.id.iv_hand_one);
            if (ivHandOne == null) {
                break missingId;
            }

            name = "ivHandThree";
            ImageView ivHandThree = (ImageView) rootView.findViewById(R.id.iv_hand_three);
            if (ivHandThree == null) {
                break missingId;
            }

            name = "ivHandTwo";
            ImageView ivHandTwo = (ImageView) rootView.findViewById(R.id.iv_hand_two);
            if (ivHandTwo == null) {
                break missingId;
            }

            name = "ivImg";
            ImageView ivImg = (ImageView) rootView.findViewById(R.id.iv_img);
            if (ivImg == null) {
                break missingId;
            }

            name = "ivLock";
            ImageView ivLock = (ImageView) rootView.findViewById(R.id.iv_lock);
            if (ivLock == null) {
                break missingId;
            }

            name = "ivMoreMsg";
            // The view under this id is cast to TextView to match the field type. A wrong class
            // here fails the same way as at the other casts, with a ClassCastException before the
            // null check.
            TextView ivMoreMsg = (TextView) rootView.findViewById(R.id.iv_more_msg);
            if (ivMoreMsg == null) {
                break missingId;
            }

            name = "ivMsg";
            ImageView ivMsg = (ImageView) rootView.findViewById(R.id.iv_msg);
            if (ivMsg == null) {
                break missingId;
            }

            name = "ivNewGiftIcon";
            ImageView ivNewGiftIcon = (ImageView) rootView.findViewById(R.id.iv_new_gift_icon);
            if (ivNewGiftIcon == null) {
                break missingId;
            }

            name = "ivNewmsgIcon";
            ImageView ivNewmsgIcon = (ImageView) rootView.findViewById(R.id.iv_newmsg_icon);
            if (ivNewmsgIcon == null) {
                break missingId;
            }

            name = "ivOne";
            ImageView ivOne = (ImageView) rootView.findViewById(R.id.iv_one);
            if (ivOne == null) {
                break missingId;
            }

            name = "ivOnlineOne";
            ImageView ivOnlineOne = (ImageView) rootView.findViewById(R.id.iv_online_one);
            if (ivOnlineOne == null) {
                break missingId;
            }

            name = "ivOnlineThree";
            ImageView ivOnlineThree = (ImageView) rootView.findViewById(R.id.iv_online_three);
            if (ivOnlineThree == null) {
                break missingId;
            }

            name = "ivOnlineTwo";
            ImageView ivOnlineTwo = (ImageView) rootView.findViewById(R.id.iv_online_two);
            if (ivOnlineTwo == null) {
                break missingId;
            }

            name = "ivOpenRoom";
            ImageView ivOpenRoom = (ImageView) rootView.findViewById(R.id.iv_open_room);
            if (ivOpenRoom == null) {
                break missingId;
            }

            name = "ivPkProgressLeft";
            ImageView ivPkProgressLeft = (ImageView) rootView.findViewById(R.id.iv_pk_progress_left);
            if (ivPkProgressLeft == null) {
                break missingId;
            }

            name = "ivPkProgressLeftLeft";
            ImageView ivPkProgressLeftLeft = (ImageView) rootView.findViewById(R.id.iv_pk_progress_left_left);
            if (ivPkProgressLeftLeft == null) {
                break missingId;
            }

            name = "ivPkProgressRight";
            ImageView ivPkProgressRight = (ImageView) rootView.findViewById(R.id.iv_pk_progress_right);
            if (ivPkProgressRight == null) {
                break missingId;
            }

            name = "ivPkProgressRightRight";
            ImageView ivPkProgressRightRight = (ImageView) rootView.findViewById(R.id.iv_pk_progress_right_right);
            if (ivPkProgressRightRight == null) {
                break missingId;
            }

            name = "ivPkProgressSmall";
            ImageView ivPkProgressSmall = (ImageView) rootView.findViewById(R.id.iv_pk_progress_small);
            if (ivPkProgressSmall == null) {
                break missingId;
            }

            name = "ivPkSmallClose";
            ImageView ivPkSmallClose = (ImageView) rootView.findViewById(R.id.iv_pk_small_close);
            if (ivPkSmallClose == null) {
                break missingId;
            }

            name = "ivPkSmallLeft";
            ImageView ivPkSmallLeft = (ImageView) rootView.findViewById(R.id.iv_pk_small_left);
            if (ivPkSmallLeft == null) {
                break missingId;
            }

            name = "ivPkSmallLeftBg";
            ImageView ivPkSmallLeftBg = (ImageView) rootView.findViewById(R.id.iv_pk_small_left_bg);
            if (ivPkSmallLeftBg == null) {
                break missingId;
            }

            name = "ivPkSmallRight";
            ImageView ivPkSmallRight = (ImageView) rootView.findViewById(R.id.iv_pk_small_right);
            if (ivPkSmallRight == null) {
                break missingId;
            }

            name = "ivPkSmallRightBg";
            ImageView ivPkSmallRightBg = (ImageView) rootView.findViewById(R.id.iv_pk_small_right_bg);
            if (ivPkSmallRightBg == null) {
                break missingId;
            }

            name = "ivRoomIcon";
            ImageView ivRoomIcon = (ImageView) rootView.findViewById(R.id.iv_room_icon);
            if (ivRoomIcon == null) {
                break missingId;
            }

            name = "ivRoomMeet";
            ImageView ivRoomMeet = (ImageView) rootView.findViewById(R.id.iv_room_meet);
            if (ivRoomMeet == null) {
                break missingId;
            }

            name = "ivTextOne";
            ImageView ivTextOne = (ImageView) rootView.findViewById(R.id.iv_text_one);
            if (ivTextOne == null) {
                break missingId;
            }

            name = "ivTextThree";
            ImageView ivTextThree = (ImageView) rootView.findViewById(R.id.iv_text_three);
            if (ivTextThree == null) {
                break missingId;
            }

            name = "ivTextTwo";
            ImageView ivTextTwo = (ImageView) rootView.findViewById(R.id.iv_text_two);
            if (ivTextTwo == null) {
                break missingId;
            }

            name = "ivThree";
            ImageView ivThree = (ImageView) rootView.findViewById(R.id.iv_three);
            if (ivThree == null) {
                break missingId;
            }

            name = "ivTwo";
            ImageView ivTwo = (ImageView) rootView.findViewById(R.id.iv_two);
            if (ivTwo == null) {
                break missingId;
            }

            name = "llBtnMenu";
            LinearLayout llBtnMenu = (LinearLayout) rootView.findViewById(R.id.ll_btn_menu);
            if (llBtnMenu == null) {
                break missingId;
            }

            name = "llComingCar";
            LinearLayout llComingCar = (LinearLayout) rootView.findViewById(R.id.ll_coming_car);
            if (llComingCar == null) {
                break missingId;
            }

            name = "llComingCf";
            LinearLayout llComingCf = (LinearLayout) rootView.findViewById(R.id.ll_coming_cf);
            if (llComingCf == null) {
                break missingId;
            }

            name = "llDanmuVipLayout";
            LinearLayout llDanmuVipLayout = (LinearLayout) rootView.findViewById(R.id.ll_danmu_vip_layout);
            if (llDanmuVipLayout == null) {
                break missingId;
            }

            name = "llEntry";
            LinearLayout llEntry = (LinearLayout) rootView.findViewById(R.id.ll_entry);
            if (llEntry == null) {
                break missingId;
            }

            name = "llNum";
            LinearLayout llNum = (LinearLayout) rootView.findViewById(R.id.ll_num);
            if (llNum == null) {
                break missingId;
            }

            name = "llOpenRoomLayout";
            LinearLayout llOpenRoomLayout = (LinearLayout) rootView.findViewById(R.id.ll_open_room_layout);
            if (llOpenRoomLayout == null) {
                break missingId;
            }

            name = "llThree";
            LinearLayout llThree = (LinearLayout) rootView.findViewById(R.id.ll_three);
            if (llThree == null) {
                break missingId;
            }

            name = "plGamePk";
            // Cast to PkLayout. This and the other game layouts are found like any widget, so a
            // layout that lacks any one of them makes the whole bind fail, not just that one view.
            PkLayout plGamePk = (PkLayout) rootView.findViewById(R.id.pl_game_pk);
            if (plGamePk == null) {
                break missingId;
            }

            name = "plGamePlate";
            PlateLayout plGamePlate = (PlateLayout) rootView.findViewById(R.id.pl_game_plate);
            if (plGamePlate == null) {
                break missingId;
            }

            name = "rlBottomMenu";
            RelativeLayout rlBottomMenu = (RelativeLayout) rootView.findViewById(R.id.rl_bottom_menu);
            if (rlBottomMenu == null) {
                break missingId;
            }

            name = "rlBtnMenu";
            RelativeLayout rlBtnMenu = (RelativeLayout) rootView.findViewById(R.id.rl_btn_menu);
            if (rlBtnMenu == null) {
                break missingId;
            }

            name = "rlClose";
            RelativeLayout rlClose = (RelativeLayout) rootView.findViewById(com.oaks.halan.R.id.rl_close);
            if (rlClose == null) {
                break missingId;
            }

            name = "rlComing";
            RelativeLayout rlComing = (RelativeLayout) rootView.findViewById(R.id.rl_coming);
            if (rlComing == null) {
                break missingId;
            }

            name = "rlComingCar";
            RelativeLayout rlComingCar = (RelativeLayout) rootView.findViewById(R.id.rl_coming_car);
            if (rlComingCar == null) {
                break missingId;
            }

            name = "rlDay";
            RelativeLayout rlDay = (RelativeLayout) rootView.findViewById(R.id.rl_day);
            if (rlDay == null) {
                break missingId;
            }

            name = "rlGame";
            RelativeLayout rlGame = (RelativeLayout) rootView.findViewById(R.id.rl_game);
            if (rlGame == null) {
                break missingId;
            }

            name = "rlGift";
            RelativeLayout rlGift = (RelativeLayout) rootView.findViewById(R.id.rl_gift);
            if (rlGift == null) {
                break missingId;
            }

            name = "rlGiftMsg";
            // Cast to LinearLayout, not RelativeLayout, matching the field type.
            LinearLayout rlGiftMsg = (LinearLayout) rootView.findViewById(R.id.rl_gift_msg);
            if (rlGiftMsg == null) {
                break missingId;
            }

            name = "rlInput";
            RelativeLayout rlInput = (RelativeLayout) rootView.findViewById(R.id.rl_input);
            if (rlInput == null) {
                break missingId;
            }

            name = "rlMicMeet";
            RelativeLayout rlMicMeet = (RelativeLayout) rootView.findViewById(R.id.rl_mic_meet);
            if (rlMicMeet == null) {
                break missingId;
            }

            name = "rlMsg";
            RelativeLayout rlMsg = (RelativeLayout) rootView.findViewById(R.id.rl_msg);
            if (rlMsg == null) {
                break missingId;
            }

            name = "rlOnlineList";
            RelativeLayout rlOnlineList = (RelativeLayout) rootView.findViewById(R.id.rl_online_list);
            if (rlOnlineList == null) {
                break missingId;
            }

            name = "rlPkSmall";
            RelativeLayout rlPkSmall = (RelativeLayout) rootView.findViewById(R.id.rl_pk_small);
            if (rlPkSmall == null) {
                break missingId;
            }

            name = "rlRoomAll";
            RelativeLayout rlRoomAll = (RelativeLayout) rootView.findViewById(R.id.rl_room_all);
            if (rlRoomAll == null) {
                break missingId;
            }

            name = "rlRoomNew";
            RelativeLayout rlRoomNew = (RelativeLayout) rootView.findViewById(R.id.rl_room_new);
            if (rlRoomNew == null) {
                break missingId;
            }

            name = "rlTitle";
            RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(R.id.rl_title);
            if (rlTitle == null) {
                break missingId;
            }

            name = "rocketLayout";
            LinearLayout rocketLayout = (LinearLayout) rootView.findViewById(R.id.rocket_layout);
            if (rocketLayout == null) {
                break missingId;
            }

            name = "rrProgress";
            // Custom classes such as RoomRocketProgressView are constructed by the inflater before
            // this lookup runs, so an exception from their constructors surfaces in inflate, not
            // in bind.
            RoomRocketProgressView rrProgress = (RoomRocketProgressView) rootView.findViewById(R.id.rr_progress);
            if (rrProgress == null) {
                break missingId;
            }

            name = "rvMicHost";
            RecyclerView rvMicHost = (RecyclerView) rootView.findViewById(R.id.rv_mic_host);
            if (rvMicHost == null) {
                break missingId;
            }

            name = "rvMicMeet";
            RecyclerView rvMicMeet = (RecyclerView) rootView.findViewById(R.id.rv_mic_meet);
            if (rvMicMeet == null) {
                break missingId;
            }

            name = "rvMsg";
            RecyclerView rvMsg = (RecyclerView) rootView.findViewById(R.id.rv_msg);
            if (rvMsg == null) {
                break missingId;
            }

            name = "scrollView";
            // The cast requires NoScrollView or a subclass under this id. An ordinary ScrollView
            // there would throw a ClassCastException.
            NoScrollView scrollView = (NoScrollView) rootView.findViewById(R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            name = "slGameSeven";
            SevenLayout slGameSeven = (SevenLayout) rootView.findViewById(R.id.sl_game_seven);
            if (slGameSeven == null) {
                break missingId;
            }

            name = "svProgress";
            SVGAImageView svProgress = (SVGAImageView) rootView.findViewById(R.id.sv_progress);
            if (svProgress == null) {
                break missingId;
            }

            name = "svgaGift";
            // svgaGift and svgaZj both cast to SVGAImageView. The binding keeps the instances but
            // loads nothing into them.
            SVGAImageView svgaGift = (SVGAImageView) rootView.findViewById(R.id.svga_gift);
            if (svgaGift == null) {
                break missingId;
            }

            name = "svgaZj";
            SVGAImageView svgaZj = (SVGAImageView) rootView.findViewById(R.id.svga_zj);
            if (svgaZj == null) {
                break missingId;
            }

            name = "tlGameTurn";
            TurnLayout tlGameTurn = (TurnLayout) rootView.findViewById(R.id.tl_game_turn);
            if (tlGameTurn == null) {
                break missingId;
            }

            name = "tvBarrageTop";
            // From here through tvSend every lookup casts to TextView. Any TextView subclass in
            // the layout, including EditText or Button, passes the cast.
            TextView tvBarrageTop = (TextView) rootView.findViewById(R.id.tv_barrage_top);
            if (tvBarrageTop == null) {
                break missingId;
            }

            name = "tvBtnDanmuVipOff";
            TextView tvBtnDanmuVipOff = (TextView) rootView.findViewById(R.id.tv_btn_danmu_vip_off);
            if (tvBtnDanmuVipOff == null) {
                break missingId;
            }

            name = "tvBtnDanmuVipOn";
            TextView tvBtnDanmuVipOn = (TextView) rootView.findViewById(R.id.tv_btn_danmu_vip_on);
            if (tvBtnDanmuVipOn == null) {
                break missingId;
            }

            name = "tvCarComingNickname";
            TextView tvCarComingNickname = (TextView) rootView.findViewById(R.id.tv_car_coming_nickname);
            if (tvCarComingNickname == null) {
                break missingId;
            }

            name = "tvComingNickname";
            TextView tvComingNickname = (TextView) rootView.findViewById(R.id.tv_coming_nickname);
            if (tvComingNickname == null) {
                break missingId;
            }

            name = "tvDay";
            TextView tvDay = (TextView) rootView.findViewById(R.id.tv_day);
            if (tvDay == null) {
                break missingId;
            }

            name = "tvExt";
            TextView tvExt = (TextView) rootView.findViewById(R.id.tv_ext);
            if (tvExt == null) {
                break missingId;
            }

            name = "tvGameSmall";
            TextView tvGameSmall = (TextView) rootView.findViewById(R.id.tv_game_small);
            if (tvGameSmall == null) {
                break missingId;
            }

            name = "tvGoBtn";
            TextView tvGoBtn = (TextView) rootView.findViewById(R.id.tv_go_btn);
            if (tvGoBtn == null) {
                break missingId;
            }

            name = "tvNewGiftMsg";
            TextView tvNewGiftMsg = (TextView) rootView.findViewById(R.id.tv_new_gift_msg);
            if (tvNewGiftMsg == null) {
                break missingId;
            }

            name = "tvNewGiftmsgMNickname";
            TextView tvNewGiftmsgMNickname = (TextView) rootView.findViewById(R.id.tv_new_giftmsg_m_nickname);
            if (tvNewGiftmsgMNickname == null) {
                break missingId;
            }

            name = "tvNewGiftmsgToNickname";
            TextView tvNewGiftmsgToNickname = (TextView) rootView.findViewById(R.id.tv_new_giftmsg_to_nickname);
            if (tvNewGiftmsgToNickname == null) {
                break missingId;
            }

            name = "tvNumAll";
            TextView tvNumAll = (TextView) rootView.findViewById(R.id.tv_num_all);
            if (tvNumAll == null) {
                break missingId;
            }

            name = "tvNumNow";
            TextView tvNumNow = (TextView) rootView.findViewById(R.id.tv_num_now);
            if (tvNumNow == null) {
                break missingId;
            }

            name = "tvOnline";
            TextView tvOnline = (TextView) rootView.findViewById(R.id.tv_online);
            if (tvOnline == null) {
                break missingId;
            }

            name = "tvOpenRoom";
            TextView tvOpenRoom = (TextView) rootView.findViewById(R.id.tv_open_room);
            if (tvOpenRoom == null) {
                break missingId;
            }

            name = "tvPkProgressLeft";
            TextView tvPkProgressLeft = (TextView) rootView.findViewById(R.id.tv_pk_progress_left);
            if (tvPkProgressLeft == null) {
                break missingId;
            }

            name = "tvPkProgressRight";
            TextView tvPkProgressRight = (TextView) rootView.findViewById(R.id.tv_pk_progress_right);
            if (tvPkProgressRight == null) {
                break missingId;
            }

            name = "tvPkSmallTime";
            TextView tvPkSmallTime = (TextView) rootView.findViewById(R.id.tv_pk_small_time);
            if (tvPkSmallTime == null) {
                break missingId;
            }

            name = "tvRankPoint";
            TextView tvRankPoint = (TextView) rootView.findViewById(R.id.tv_rank_point);
            if (tvRankPoint == null) {
                break missingId;
            }

            name = "tvRoomId";
            TextView tvRoomId = (TextView) rootView.findViewById(R.id.tv_room_id);
            if (tvRoomId == null) {
                break missingId;
            }

            name = "tvRoomMeet";
            TextView tvRoomMeet = (TextView) rootView.findViewById(R.id.tv_room_meet);
            if (tvRoomMeet == null) {
                break missingId;
            }

            name = "tvRoomMeetTime";
            TextView tvRoomMeetTime = (TextView) rootView.findViewById(R.id.tv_room_meet_time);
            if (tvRoomMeetTime == null) {
                break missingId;
            }

            name = "tvRoomStep";
            TextView tvRoomStep = (TextView) rootView.findViewById(R.id.tv_room_step);
            if (tvRoomStep == null) {
                break missingId;
            }

            name = "tvRoomhot";
            TextView tvRoomhot = (TextView) rootView.findViewById(R.id.tv_roomhot);
            if (tvRoomhot == null) {
                break missingId;
            }

            name = "tvRoomname";
            TextView tvRoomname = (TextView) rootView.findViewById(R.id.tv_roomname);
            if (tvRoomname == null) {
                break missingId;
            }

            name = "tvSend";
            TextView tvSend = (TextView) rootView.findViewById(R.id.tv_send);
            if (tvSend == null) {
                break missingId;
            }

            name = "vBtnMenu";
            // No cast is needed because findViewById already returns View. These five lookups can
            // fail only by returning null, never with a ClassCastException.
            View vBtnMenu = rootView.findViewById(R.id.v_btn_menu);
            if (vBtnMenu == null) {
                break missingId;
            }

            name = "vGame";
            View vGame = rootView.findViewById(R.id.v_game);
            if (vGame == null) {
                break missingId;
            }

            name = "vNewMsg";
            View vNewMsg = rootView.findViewById(R.id.v_new_msg);
            if (vNewMsg == null) {
                break missingId;
            }

            name = "vTitleBar";
            View vTitleBar = rootView.findViewById(R.id.v_title_bar);
            if (vTitleBar == null) {
                break missingId;
            }

            name = "vTop";
            // vTop is the last of the 137 lookups, so reaching the return below means none of the
            // breaks fired.
            View vTop = rootView.findViewById(R.id.v_top);
            if (vTop == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all lookups. The arguments
            // follow field declaration order, matching the constructor's parameter list one for
            // one.
            return new DialogMeetRoomBinding((RelativeLayout) rootView, banner, banner2, blGameBox,
                    btnSend, cbDanmaku, cbMicOnoff, danmuContainerView, dlGameDice, etMsg,
                    flEntryFive, flEntryFour, flEntryOne, flEntryThree, flEntryTwo, flGiftMsg,
                    flOnlineOne, flOnlineThree, flOnlineTwo, flOnlineUser, flRoomMove, ivAdminMenu,
                    ivBackIcon, ivBg, ivBtnDanmuVipSuo, ivBtnRocket, ivCarIcon, ivClose, ivCloseIcon,
                    ivComingCf, ivComingMl, ivComingTime, ivDay, ivFace, ivGame, ivGift, ivGuanzhu,
                    ivHandOne, ivHandThree, ivHandTwo, ivImg, ivLock, ivMoreMsg, ivMsg, ivNewGiftIcon,
                    ivNewmsgIcon, ivOne, ivOnlineOne, ivOnlineThree, ivOnlineTwo, ivOpenRoom,
                    ivPkProgressLeft, ivPkProgressLeftLeft, ivPkProgressRight, ivPkProgressRightRight,
                    ivPkProgressSmall, ivPkSmallClose, ivPkSmallLeft, ivPkSmallLeftBg, ivPkSmallRight,
                    ivPkSmallRightBg, ivRoomIcon, ivRoomMeet, ivTextOne, ivTextThree, ivTextTwo,
                    ivThree, ivTwo, llBtnMenu, llComingCar, llComingCf, llDanmuVipLayout, llEntry,
                    llNum, llOpenRoomLayout, llThree, plGamePk, plGamePlate, rlBottomMenu, rlBtnMenu,
                    rlClose, rlComing, rlComingCar, rlDay, rlGame, rlGift, rlGiftMsg, rlInput,
                    rlMicMeet, rlMsg, rlOnlineList, rlPkSmall, rlRoomAll, rlRoomNew, rlTitle,
                    rocketLayout, rrProgress, rvMicHost, rvMicMeet, rvMsg, scrollView, slGameSeven,
                    svProgress, svgaGift, svgaZj, tlGameTurn, tvBarrageTop, tvBtnDanmuVipOff,
                    tvBtnDanmuVipOn, tvCarComingNickname, tvComingNickname, tvDay, tvExt,
                    tvGameSmall, tvGoBtn, tvNewGiftMsg, tvNewGiftmsgMNickname, tvNewGiftmsgToNickname,
                    tvNumAll, tvNumNow, tvOnline, tvOpenRoom, tvPkProgressLeft, tvPkProgressRight,
                    tvPkSmallTime, tvRankPoint, tvRoomId, tvRoomMeet, tvRoomMeetTime, tvRoomStep,
                    tvRoomhot, tvRoomname, tvSend, vBtnMenu, vGame, vNewMsg, vTitleBar, vTop);
        }
        // Reached only through a break, so name holds the field of the first missing view in
        // lookup order. For example, with ivFace and tvSend both absent, name is ivFace because
        // its lookup comes first, and the message reads Missing required view with ID: ivFace. An
        // exception is thrown instead of returning null, so callers never receive a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
