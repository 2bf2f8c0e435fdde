/*
 * Binds the views of the dialog_chatroom layout to typed, final fields, so callers reach each
 * child without their own findViewById calls. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up every child by id in a fixed sequence and, only
 * when all are found, hands them to the private constructor that stores them. A missing id aborts
 * the bind with a NullPointerException naming the first absent field, so a binding either holds
 * every view or is never created. Each inflate or bind call returns a new, independent instance,
 * and the object keeps no other state.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances are
 * immutable holders: every field is final, set once in the constructor, and refers to a view
 * inside one inflated tree. A binding therefore belongs to exactly that tree, and inflating the
 * layout again needs a new binding.
 */
public final class DialogChatroomBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot. bind casts the view
   * it receives to RelativeLayout, so the layout's root element must be that class or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is filled only through bind, which refuses to construct the
   * object if the lookup returned null, so callers can use it without null checks.
   */
  @NonNull
  public final Banner banner;

  /**
   * A second Banner found under its own id, R.id.banner2, and a separate object from banner; the
   * binding does nothing to keep the two in step.
   */
  @NonNull
  public final Banner banner2;

  /**
   * Typed as the app's BoxLayout, so callers reach that class's methods directly. If the view
   * carrying this id were some other class, the lookup in bind would fail with ClassCastException
   * rather than the NullPointerException used for absent ids.
   */
  @NonNull
  public final BoxLayout blGameBox;

  /**
   * Typed RelativeLayout, not Button; any click behaviour comes from whatever listener a caller
   * sets on this container.
   */
  @NonNull
  public final RelativeLayout btnSend;

  /**
   * Both cb-prefixed fields, cbDanmaku and cbMicOnoff, are plain ImageViews, which do not
   * implement Checkable, so the binding offers no checked state for them.
   */
  @NonNull
  public final ImageView cbDanmaku;

  @NonNull
  public final ImageView cbMicOnoff;

  /**
   * Its id is R.id.danmuContainerView, written in camel case unlike the underscore style of every
   * other id in bind, so a search for a snake-case form of the name will not find it.
   */
  @NonNull
  public final DanmuContainerView danmuContainerView;

  @NonNull
  public final DiceLayout dlGameDice;

  @NonNull
  public final EditText etMsg;

  /**
   * Five fields share the ShowGiftHintLayoutView type. They are passed to the constructor by
   * position, so their order in that call alone decides which view each name receives.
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

  @NonNull
  public final ImageView ivAdminMenu;

  @NonNull
  public final ImageView ivBackIcon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtnDanmuVipSuo;

  /**
   * Despite the iv prefix it shares with the ImageView fields, this is typed SVGAImageView, and
   * bind assigns the lookup to that type, so the layout must declare that class or a subclass at
   * iv_btn_rocket.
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
   * Typed TextView even though its name begins with iv like the ImageView fields; code treating it
   * as an ImageView will not compile, and the layout must put a TextView or subclass at
   * iv_more_msg.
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

  @NonNull
  public final ImageView ivOnlineOne;

  @NonNull
  public final ImageView ivOnlineThree;

  @NonNull
  public final ImageView ivOnlineTwo;

  @NonNull
  public final ImageView ivOpenRoom;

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
  public final ImageView ivTextOne;

  @NonNull
  public final ImageView ivTextThree;

  @NonNull
  public final ImageView ivTextTwo;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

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
  public final LinearLayout llMic;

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

  @NonNull
  public final RelativeLayout rlBottomMenu;

  @NonNull
  public final RelativeLayout rlBtnMenu;

  /**
   * Its id comes from com.oaks.halan.R, not from the imported R, so the lookup succeeds only when
   * a view in this tree carries that exact integer id.
   */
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
   * Typed LinearLayout although its rl prefix matches the RelativeLayout fields; casting it to
   * RelativeLayout would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlGiftMsg;

  @NonNull
  public final RelativeLayout rlInput;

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
   * Typed as the app's RoomRocketProgressView. As with the other custom view types here,
   * LayoutInflater creates it from the class name in the layout, so that class must be loadable
   * for inflation to succeed.
   */
  @NonNull
  public final RoomRocketProgressView rrProgress;

  @NonNull
  public final RecyclerView rvMic;

  @NonNull
  public final RecyclerView rvMicPlace;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final NoScrollView scrollView;

  @NonNull
  public final SevenLayout slGameSeven;

  /**
   * svProgress, svgaGift and svgaZj are three distinct SVGAImageView objects. Because their
   * constructor parameters share a type, swapping them in the constructor call would compile and
   * silently exchange the views.
   */
  @NonNull
  public final SVGAImageView svProgress;

  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final SVGAImageView svgaZj;

  @NonNull
  public final TurnLayout tlGameTurn;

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
  public final TextView tvRoomhot;

  @NonNull
  public final TextView tvRoomname;

  @NonNull
  public final TextView tvSend;

  /**
   * The v-prefixed fields are held as plain View, so any type-specific call needs an explicit cast
   * by the caller. bind accepts whatever view class the layout puts at these ids.
   */
  @NonNull
  public final View vBtnMenu;

  @NonNull
  public final View vGame;

  @NonNull
  public final View vNewMsg;

  @NonNull
  public final View vThree;

  @NonNull
  public final View vTitleBar;

  @NonNull
  public final View vTop;

  /**
   * Private, so bind is the only way to obtain an instance, which ensures every argument has
   * already been checked for null. Arguments are matched purely by position, and many share a
   * type, ImageView and TextView above all. Swapping two names in the call inside bind would still
   * compile and give each field the other's view.
   */
  private DialogChatroomBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull Banner banner2, @NonNull BoxLayout blGameBox, @NonNull RelativeLayout btnSend,
      @NonNull ImageView cbDanmaku, @NonNull ImageView cbMicOnoff,
      @NonNull DanmuContainerView danmuContainerView, @NonNull DiceLayout dlGameDice,
      @NonNull EditText etMsg, @NonNull ShowGiftHintLayoutView flEntryFive,
      @NonNull ShowGiftHintLayoutView flEntryFour, @NonNull ShowGiftHintLayoutView flEntryOne,
      @NonNull ShowGiftHintLayoutView flEntryThree, @NonNull ShowGiftHintLayoutView flEntryTwo,
      @NonNull FrameLayout flGiftMsg, @NonNull FrameLayout flOnlineOne,
      @NonNull FrameLayout flOnlineThree, @NonNull FrameLayout flOnlineTwo,
      @NonNull FrameLayout flOnlineUser, @NonNull FrameLayout flRoomMove, @NonNull ImageView ivAdminMenu,
      @NonNull ImageView ivBackIcon, @NonNull ImageView ivBg, @NonNull ImageView ivBtnDanmuVipSuo,
      @NonNull SVGAImageView ivBtnRocket, @NonNull ImageView ivCarIcon, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseIcon, @NonNull ImageView ivComingCf, @NonNull ImageView ivComingMl,
      @NonNull ImageView ivComingTime, @NonNull ImageView ivDay, @NonNull ImageView ivFace,
      @NonNull ImageView ivGame, @NonNull ImageView ivGift, @NonNull ImageView ivGuanzhu,
      @NonNull ImageView ivHandOne, @NonNull ImageView ivHandThree, @NonNull ImageView ivHandTwo,
      @NonNull ImageView ivImg, @NonNull ImageView ivLock, @NonNull TextView ivMoreMsg,
      @NonNull ImageView ivMsg, @NonNull ImageView ivNewGiftIcon, @NonNull ImageView ivNewmsgIcon,
      @NonNull ImageView ivOne, @NonNull ImageView ivOnlineOne, @NonNull ImageView ivOnlineThree,
      @NonNull ImageView ivOnlineTwo, @NonNull ImageView ivOpenRoom,
      @NonNull ImageView ivPkProgressLeft, @NonNull ImageView ivPkProgressLeftLeft,
      @NonNull ImageView ivPkProgressRight, @NonNull ImageView ivPkProgressRightRight,
      @NonNull ImageView ivPkProgressSmall, @NonNull ImageView ivPkSmallClose,
      @NonNull ImageView ivPkSmallLeft, @NonNull ImageView ivPkSmallLeftBg,
      @NonNull ImageView ivPkSmallRight, @NonNull ImageView ivPkSmallRightBg,
      @NonNull ImageView ivRoomIcon, @NonNull ImageView ivTextOne, @NonNull ImageView ivTextThree,
      @NonNull ImageView ivTextTwo, @NonNull ImageView ivThree, @NonNull ImageView ivTwo,
      @NonNull LinearLayout llBtnMenu, @NonNull LinearLayout llComingCar,
      @NonNull LinearLayout llComingCf, @NonNull LinearLayout llDanmuVipLayout,
      @NonNull LinearLayout llEntry, @NonNull LinearLayout llMic, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llOpenRoomLayout, @NonNull LinearLayout llThree,
      @NonNull PkLayout plGamePk, @NonNull PlateLayout plGamePlate,
      @NonNull RelativeLayout rlBottomMenu, @NonNull RelativeLayout rlBtnMenu,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlComing,
      @NonNull RelativeLayout rlComingCar, @NonNull RelativeLayout rlDay,
      @NonNull RelativeLayout rlGame, @NonNull RelativeLayout rlGift,
      @NonNull LinearLayout rlGiftMsg, @NonNull RelativeLayout rlInput,
      @NonNull RelativeLayout rlMsg, @NonNull RelativeLayout rlOnlineList,
      @NonNull RelativeLayout rlPkSmall, @NonNull RelativeLayout rlRoomAll,
      @NonNull RelativeLayout rlRoomNew, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout rocketLayout, @NonNull RoomRocketProgressView rrProgress,
      @NonNull RecyclerView rvMic, @NonNull RecyclerView rvMicPlace, @NonNull RecyclerView rvMsg,
      @NonNull NoScrollView scrollView, @NonNull SevenLayout slGameSeven,
      @NonNull SVGAImageView svProgress, @NonNull SVGAImageView svgaGift,
      @NonNull SVGAImageView svgaZj, @NonNull TurnLayout tlGameTurn,
      @NonNull TextView tvBarrageTop, @NonNull TextView tvBtnDanmuVipOff,
      @NonNull TextView tvBtnDanmuVipOn, @NonNull TextView tvCarComingNickname,
      @NonNull TextView tvComingNickname, @NonNull TextView tvDay, @NonNull TextView tvExt,
      @NonNull TextView tvGameSmall, @NonNull TextView tvNewGiftMsg,
      @NonNull TextView tvNewGiftmsgMNickname, @NonNull TextView tvNewGiftmsgToNickname,
      @NonNull TextView tvNumAll, @NonNull TextView tvNumNow, @NonNull TextView tvOnline,
      @NonNull TextView tvOpenRoom, @NonNull TextView tvPkProgressLeft,
      @NonNull TextView tvPkProgressRight, @NonNull TextView tvPkSmallTime,
      @NonNull TextView tvRankPoint, @NonNull TextView tvRoomId, @NonNull TextView tvRoomhot,
      @NonNull TextView tvRoomname, @NonNull TextView tvSend, @NonNull View vBtnMenu,
      @NonNull View vGame, @NonNull View vNewMsg, @NonNull View vThree, @NonNull View vTitleBar,
      @NonNull View vTop) {
    // Plain reference assignments with no copying or checks. The @NonNull annotations are only
    // hints, so the guarantee rests on bind having rejected nulls first.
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
    // ivMoreMsg arrives as a TextView and is stored as one; parameter and field types agree, so no
    // cast happens here.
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
    this.llMic = llMic;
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
    // rlGiftMsg is a LinearLayout at this point as well; the rl prefix has no effect on its type
    // anywhere in the class.
    this.rlGiftMsg = rlGiftMsg;
    this.rlInput = rlInput;
    this.rlMsg = rlMsg;
    this.rlOnlineList = rlOnlineList;
    this.rlPkSmall = rlPkSmall;
    this.rlRoomAll = rlRoomAll;
    this.rlRoomNew = rlRoomNew;
    this.rlTitle = rlTitle;
    this.rocketLayout = rocketLayout;
    this.rrProgress = rrProgress;
    this.rvMic = rvMic;
    this.rvMicPlace = rvMicPlace;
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
    this.tvRoomhot = tvRoomhot;
    this.tvRoomname = tvRoomname;
    this.tvSend = tvSend;
    this.vBtnMenu = vBtnMenu;
    this.vGame = vGame;
    this.vNewMsg = vNewMsg;
    this.vThree = vThree;
    this.vTitleBar = vTitleBar;
    // Last assignment. Every field is final, so once the constructor returns no reference held by
    // this binding changes again.
    this.vTop = vTop;
  }

  /**
   * Returns the stored root, the same object on every call and the view bind was given. The return
   * type is narrowed from ViewBinding's View to RelativeLayout, so callers get the concrete class
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and never attaches. With a null parent,
   * LayoutInflater has no ViewGroup to build LayoutParams from, so the root element's
   * layout_width, layout_height and other layout_ attributes are dropped until the caller adds the
   * root to a parent.
   */
  @NonNull
  public static DialogChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.dialog_chatroom and binds the result. parent may be null only when
   * attachToParent is false; passing true with a null parent reaches parent.addView and throws
   * NullPointerException before any binding exists.
   */
  @NonNull
  public static DialogChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is requested. LayoutInflater with attachToRoot true
    // returns the parent instead of the inflated view, and bind would then search and cast the
    // wrong object. Inflating unattached still lets a non-null parent supply LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.dialog_chatroom, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws for a missing id, the inflated
      // root stays in the parent's hierarchy with no binding to reach it.
      parent.addView(root);
    }
    // bind receives the inflated root itself, never the parent, so getRoot on the result returns
    // that root.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id, in the fixed sequence below, and constructs
   * the binding only when every lookup returns non-null. rootView must itself be a RelativeLayout
   * whose subtree, including itself, holds all the ids. Each call repeats every search and returns
   * a new instance.
   */
  @NonNull
  public static DialogChatroomBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the error can report the first missing view.
    int id;
    // Holds the name for the lookup in progress. When a break leaves the block, it still names the
    // view that came back null, and that name becomes the exception message.
    String missingName;
    // Labelled block used as a structured jump. Any failed lookup breaks out to the throw after
    // the block, while success returns from inside it, so the throw is reached only on failure.
    missingId: {
      // Lookups run in alphabetical order of field name, not in layout order. If both iv_lock and
      // tv_send were missing, the block would stop at ivLock, report only that name and never
      // check tvSend.
      id = R.id.banner;
      missingName = "banner";
      // findViewById checks rootView itself and then its descendants, returning the first view
      // whose id matches. Its generic result is cast to Banner at this assignment, so a match of
      // another class throws ClassCastException instead of reaching the null check.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        // Leaving the block here skips all later lookups; the views found so far are discarded and
        // no binding object is created.
        break missingId;
      }

      id = R.id.banner2;
      missingName = "banner2";
      // Duplicate ids are not detected. If two views share R.id.banner2, the first one reached in
      // the depth-first search is bound and the other is ignored.
      Banner banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.bl_game_box;
      missingName = "blGameBox";
      BoxLayout blGameBox = rootView.findViewById(id);
      if (blGameBox == null) {
        break missingId;
      }

      id = R.id.btn_send;
      missingName = "btnSend";
      RelativeLayout btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cb_danmaku;
      missingName = "cbDanmaku";
      ImageView cbDanmaku = rootView.findViewById(id);
      if (cbDanmaku == null) {
        break missingId;
      }

      id = R.id.cb_mic_onoff;
      missingName = "cbMicOnoff";
      ImageView cbMicOnoff = rootView.findViewById(id);
      if (cbMicOnoff == null) {
        break missingId;
      }

      id = R.id.danmuContainerView;
      missingName = "danmuContainerView";
      DanmuContainerView danmuContainerView = rootView.findViewById(id);
      if (danmuContainerView == null) {
        break missingId;
      }

      id = R.id.dl_game_dice;
      missingName = "dlGameDice";
      DiceLayout dlGameDice = rootView.findViewById(id);
      if (dlGameDice == null) {
        break missingId;
      }

      id = R.id.et_msg;
      missingName = "etMsg";
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.fl_entry_five;
      missingName = "flEntryFive";
      // The five fl_entry lookups run five, four, one, three, two, the alphabetical order of their
      // field names. A layout missing both fl_entry_one and fl_entry_four therefore reports
      // flEntryFour.
      ShowGiftHintLayoutView flEntryFive = rootView.findViewById(id);
      if (flEntryFive == null) {
        break missingId;
      }

      id = R.id.fl_entry_four;
      missingName = "flEntryFour";
      ShowGiftHintLayoutView flEntryFour = rootView.findViewById(id);
      if (flEntryFour == null) {
        break missingId;
      }

      id = R.id.fl_entry_one;
      missingName = "flEntryOne";
      ShowGiftHintLayoutView flEntryOne = rootView.findViewById(id);
      if (flEntryOne == null) {
        break missingId;
      }

      id = R.id.fl_entry_three;
      missingName = "flEntryThree";
      ShowGiftHintLayoutView flEntryThree = rootView.findViewById(id);
      if (flEntryThree == null) {
        break missingId;
      }

      id = R.id.fl_entry_two;
      missingName = "flEntryTwo";
      ShowGiftHintLayoutView flEntryTwo = rootView.findViewById(id);
      if (flEntryTwo == null) {
        break missingId;
      }

      id = R.id.fl_gift_msg;
      missingName = "flGiftMsg";
      FrameLayout flGiftMsg = rootView.findViewById(id);
      if (flGiftMsg == null) {
        break missingId;
      }

      id = R.id.fl_online_one;
      missingName = "flOnlineOne";
      FrameLayout flOnlineOne = rootView.findViewById(id);
      if (flOnlineOne == null) {
        break missingId;
      }

      id = R.id.fl_online_three;
      missingName = "flOnlineThree";
      FrameLayout flOnlineThree = rootView.findViewById(id);
      if (flOnlineThree == null) {
        break missingId;
      }

      id = R.id.fl_online_two;
      missingName = "flOnlineTwo";
      FrameLayout flOnlineTwo = rootView.findViewById(id);
      if (flOnlineTwo == null) {
        break missingId;
      }

      id = R.id.fl_online_user;
      missingName = "flOnlineUser";
      FrameLayout flOnlineUser = rootView.findViewById(id);
      if (flOnlineUser == null) {
        break missingId;
      }

      id = R.id.fl_room_move;
      missingName = "flRoomMove";
      FrameLayout flRoomMove = rootView.findViewById(id);
      if (flRoomMove == null) {
        break missingId;
      }

      id = R.id.iv_admin_menu;
      missingName = "ivAdminMenu";
      ImageView ivAdminMenu = rootView.findViewById(id);
      if (ivAdminMenu == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      missingName = "ivBackIcon";
      ImageView ivBackIcon = rootView.findViewById(id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingName = "ivBg";
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_btn_danmu_vip_suo;
      missingName = "ivBtnDanmuVipSuo";
      ImageView ivBtnDanmuVipSuo = rootView.findViewById(id);
      if (ivBtnDanmuVipSuo == null) {
        break missingId;
      }

      id = R.id.iv_btn_rocket;
      missingName = "ivBtnRocket";
      // Assigned to an SVGAImageView local, so a plain ImageView at iv_btn_rocket would fail here
      // with ClassCastException before the null check.
      SVGAImageView ivBtnRocket = rootView.findViewById(id);
      if (ivBtnRocket == null) {
        break missingId;
      }

      id = R.id.iv_car_icon;
      missingName = "ivCarIcon";
      ImageView ivCarIcon = rootView.findViewById(id);
      if (ivCarIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingName = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      missingName = "ivCloseIcon";
      ImageView ivCloseIcon = rootView.findViewById(id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_coming_cf;
      missingName = "ivComingCf";
      ImageView ivComingCf = rootView.findViewById(id);
      if (ivComingCf == null) {
        break missingId;
      }

      id = R.id.iv_coming_ml;
      missingName = "ivComingMl";
      ImageView ivComingMl = rootView.findViewById(id);
      if (ivComingMl == null) {
        break missingId;
      }

      id = R.id.iv_coming_time;
      missingName = "ivComingTime";
      ImageView ivComingTime = rootView.findViewById(id);
      if (ivComingTime == null) {
        break missingId;
      }

      id = R.id.iv_day;
      missingName = "ivDay";
      ImageView ivDay = rootView.findViewById(id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.iv_face;
      missingName = "ivFace";
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_game;
      missingName = "ivGame";
      ImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      missingName = "ivGift";
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_guanzhu;
      missingName = "ivGuanzhu";
      ImageView ivGuanzhu = rootView.findViewById(id);
      if (ivGuanzhu == null) {
        break missingId;
      }

      id = R.id.iv_hand_one;
      missingName = "ivHandOne";
      ImageView ivHandOne = rootView.findViewById(id);
      if (ivHandOne == null) {
        break missingId;
      }

      id = R.id.iv_hand_three;
      missingName = "ivHandThree";
      ImageView ivHandThree = rootView.findViewById(id);
      if (ivHandThree == null) {
        break missingId;
      }

      id = R.id.iv_hand_two;
      missingName = "ivHandTwo";
      ImageView ivHandTwo = rootView.findViewById(id);
      if (ivHandTwo == null) {
        break missingId;
      }

      id = R.id.iv_img;
      missingName = "ivImg";
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      missingName = "ivLock";
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_more_msg;
      missingName = "ivMoreMsg";
      // Declared as TextView although the id starts with iv_; any TextView subclass at that id
      // passes, and an ImageView there would throw ClassCastException.
      TextView ivMoreMsg = rootView.findViewById(id);
      if (ivMoreMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      missingName = "ivMsg";
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_new_gift_icon;
      missingName = "ivNewGiftIcon";
      ImageView ivNewGiftIcon = rootView.findViewById(id);
      if (ivNewGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_newmsg_icon;
      missingName = "ivNewmsgIcon";
      ImageView ivNewmsgIcon = rootView.findViewById(id);
      if (ivNewmsgIcon == null) {
        break missingId;
      }

      id = R.id.iv_one;
      missingName = "ivOne";
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_online_one;
      missingName = "ivOnlineOne";
      ImageView ivOnlineOne = rootView.findViewById(id);
      if (ivOnlineOne == null) {
        break missingId;
      }

      id = R.id.iv_online_three;
      missingName = "ivOnlineThree";
      ImageView ivOnlineThree = rootView.findViewById(id);
      if (ivOnlineThree == null) {
        break missingId;
      }

      id = R.id.iv_online_two;
      missingName = "ivOnlineTwo";
      ImageView ivOnlineTwo = rootView.findViewById(id);
      if (ivOnlineTwo == null) {
        break missingId;
      }

      id = R.id.iv_open_room;
      missingName = "ivOpenRoom";
      ImageView ivOpenRoom = rootView.findViewById(id);
      if (ivOpenRoom == null) {
        break missingId;
      }

      id = R.id.iv_pk_progress_left;
      missingName = "ivPkProgressLeft";
      ImageView ivPkProgressLeft = rootView.findViewById(id);
      if (ivPkProgressLeft == null) {
        break missingId;
      }

      id = R.id.iv_pk_progress_left_left;
      missingName = "ivPkProgressLeftLeft";
      ImageView ivPkProgressLeftLeft = rootView.findViewById(id);
      if (ivPkProgressLeftLeft == null) {
        break missingId;
      }

      id = R.id.iv_pk_progress_right;
      missingName = "ivPkProgressRight";
      ImageView ivPkProgressRight = rootView.findViewById(id);
      if (ivPkProgressRight == null) {
        break missingId;
      }

      id = R.id.iv_pk_progress_right_right;
      missingName = "ivPkProgressRightRight";
      ImageView ivPkProgressRightRight = rootView.findViewById(id);
      if (ivPkProgressRightRight == null) {
        break missingId;
      }

      id = R.id.iv_pk_progress_small;
      missingName = "ivPkProgressSmall";
      ImageView ivPkProgressSmall = rootView.findViewById(id);
      if (ivPkProgressSmall == null) {
        break missingId;
      }

      id = R.id.iv_pk_small_close;
      missingName = "ivPkSmallClose";
      ImageView ivPkSmallClose = rootView.findViewById(id);
      if (ivPkSmallClose == null) {
        break missingId;
      }

      id = R.id.iv_pk_small_left;
      missingName = "ivPkSmallLeft";
      ImageView ivPkSmallLeft = rootView.findViewById(id);
      if (ivPkSmallLeft == null) {
        break missingId;
      }

      id = R.id.iv_pk_small_left_bg;
      missingName = "ivPkSmallLeftBg";
      ImageView ivPkSmallLeftBg = rootView.findViewById(id);
      if (ivPkSmallLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_pk_small_right;
      missingName = "ivPkSmallRight";
      ImageView ivPkSmallRight = rootView.findViewById(id);
      if (ivPkSmallRight == null) {
        break missingId;
      }

      id = R.id.iv_pk_small_right_bg;
      missingName = "ivPkSmallRightBg";
      ImageView ivPkSmallRightBg = rootView.findViewById(id);
      if (ivPkSmallRightBg == null) {
        break missingId;
      }

      id = R.id.iv_room_icon;
      missingName = "ivRoomIcon";
      ImageView ivRoomIcon = rootView.findViewById(id);
      if (ivRoomIcon == null) {
        break missingId;
      }

      id = R.id.iv_text_one;
      missingName = "ivTextOne";
      ImageView ivTextOne = rootView.findViewById(id);
      if (ivTextOne == null) {
        break missingId;
      }

      id = R.id.iv_text_three;
      missingName = "ivTextThree";
      ImageView ivTextThree = rootView.findViewById(id);
      if (ivTextThree == null) {
        break missingId;
      }

      id = R.id.iv_text_two;
      missingName = "ivTextTwo";
      ImageView ivTextTwo = rootView.findViewById(id);
      if (ivTextTwo == null) {
        break missingId;
      }

      id = R.id.iv_three;
      missingName = "ivThree";
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      missingName = "ivTwo";
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_btn_menu;
      missingName = "llBtnMenu";
      LinearLayout llBtnMenu = rootView.findViewById(id);
      if (llBtnMenu == null) {
        break missingId;
      }

      id = R.id.ll_coming_car;
      missingName = "llComingCar";
      LinearLayout llComingCar = rootView.findViewById(id);
      if (llComingCar == null) {
        break missingId;
      }

      id = R.id.ll_coming_cf;
      missingName = "llComingCf";
      LinearLayout llComingCf = rootView.findViewById(id);
      if (llComingCf == null) {
        break missingId;
      }

      id = R.id.ll_danmu_vip_layout;
      missingName = "llDanmuVipLayout";
      LinearLayout llDanmuVipLayout = rootView.findViewById(id);
      if (llDanmuVipLayout == null) {
        break missingId;
      }

      id = R.id.ll_entry;
      missingName = "llEntry";
      LinearLayout llEntry = rootView.findViewById(id);
      if (llEntry == null) {
        break missingId;
      }

      id = R.id.ll_mic;
      missingName = "llMic";
      LinearLayout llMic = rootView.findViewById(id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.ll_num;
      missingName = "llNum";
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_open_room_layout;
      missingName = "llOpenRoomLayout";
      LinearLayout llOpenRoomLayout = rootView.findViewById(id);
      if (llOpenRoomLayout == null) {
        break missingId;
      }

      id = R.id.ll_three;
      missingName = "llThree";
      LinearLayout llThree = rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.pl_game_pk;
      missingName = "plGamePk";
      PkLayout plGamePk = rootView.findViewById(id);
      if (plGamePk == null) {
        break missingId;
      }

      id = R.id.pl_game_plate;
      missingName = "plGamePlate";
      PlateLayout plGamePlate = rootView.findViewById(id);
      if (plGamePlate == null) {
        break missingId;
      }

      id = R.id.rl_bottom_menu;
      missingName = "rlBottomMenu";
      RelativeLayout rlBottomMenu = rootView.findViewById(id);
      if (rlBottomMenu == null) {
        break missingId;
      }

      id = R.id.rl_btn_menu;
      missingName = "rlBtnMenu";
      RelativeLayout rlBtnMenu = rootView.findViewById(id);
      if (rlBtnMenu == null) {
        break missingId;
      }

      // Unlike every other lookup in this method, the id is read from the R class of package
      // com.oaks.halan rather than the imported com.lorrotro.sweetchat.R. The search matches only
      // a view whose id equals that integer, so this step fails if the two classes hold different
      // values for rl_close.
      id = com.oaks.halan.R.id.rl_close;
      missingName = "rlClose";
      RelativeLayout rlClose = rootView.findViewById(id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_coming;
      missingName = "rlComing";
      RelativeLayout rlComing = rootView.findViewById(id);
      if (rlComing == null) {
        break missingId;
      }

      id = R.id.rl_coming_car;
      missingName = "rlComingCar";
      RelativeLayout rlComingCar = rootView.findViewById(id);
      if (rlComingCar == null) {
        break missingId;
      }

      id = R.id.rl_day;
      missingName = "rlDay";
      RelativeLayout rlDay = rootView.findViewById(id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.rl_game;
      missingName = "rlGame";
      RelativeLayout rlGame = rootView.findViewById(id);
      if (rlGame == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      missingName = "rlGift";
      RelativeLayout rlGift = rootView.findViewById(id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rl_gift_msg;
      missingName = "rlGiftMsg";
      // Stored into a LinearLayout although the neighbouring rl_ ids resolve to RelativeLayout;
      // the check is by class, not by the prefix in the id name.
      LinearLayout rlGiftMsg = rootView.findViewById(id);
      if (rlGiftMsg == null) {
        break missingId;
      }

      id = R.id.rl_input;
      missingName = "rlInput";
      RelativeLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      missingName = "rlMsg";
      RelativeLayout rlMsg = rootView.findViewById(id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.rl_online_list;
      missingName = "rlOnlineList";
      RelativeLayout rlOnlineList = rootView.findViewById(id);
      if (rlOnlineList == null) {
        break missingId;
      }

      id = R.id.rl_pk_small;
      missingName = "rlPkSmall";
      RelativeLayout rlPkSmall = rootView.findViewById(id);
      if (rlPkSmall == null) {
        break missingId;
      }

      id = R.id.rl_room_all;
      missingName = "rlRoomAll";
      RelativeLayout rlRoomAll = rootView.findViewById(id);
      if (rlRoomAll == null) {
        break missingId;
      }

      id = R.id.rl_room_new;
      missingName = "rlRoomNew";
      RelativeLayout rlRoomNew = rootView.findViewById(id);
      if (rlRoomNew == null) {
        break missingId;
      }

      id = R.id.rl_title;
      missingName = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rocket_layout;
      missingName = "rocketLayout";
      LinearLayout rocketLayout = rootView.findViewById(id);
      if (rocketLayout == null) {
        break missingId;
      }

      id = R.id.rr_progress;
      missingName = "rrProgress";
      RoomRocketProgressView rrProgress = rootView.findViewById(id);
      if (rrProgress == null) {
        break missingId;
      }

      id = R.id.rv_mic;
      missingName = "rvMic";
      RecyclerView rvMic = rootView.findViewById(id);
      if (rvMic == null) {
        break missingId;
      }

      id = R.id.rv_mic_place;
      missingName = "rvMicPlace";
      RecyclerView rvMicPlace = rootView.findViewById(id);
      if (rvMicPlace == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      missingName = "rvMsg";
      RecyclerView rvMsg = rootView.findViewById(id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      missingName = "scrollView";
      NoScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sl_game_seven;
      missingName = "slGameSeven";
      SevenLayout slGameSeven = rootView.findViewById(id);
      if (slGameSeven == null) {
        break missingId;
      }

      id = R.id.sv_progress;
      missingName = "svProgress";
      // Three SVGAImageView lookups in a row. Their positional order in the final constructor call
      // must stay svProgress, svgaGift, svgaZj to keep each view under its own name.
      SVGAImageView svProgress = rootView.findViewById(id);
      if (svProgress == null) {
        break missingId;
      }

      id = R.id.svga_gift;
      missingName = "svgaGift";
      SVGAImageView svgaGift = rootView.findViewById(id);
      if (svgaGift == null) {
        break missingId;
      }

      id = R.id.svga_zj;
      missingName = "svgaZj";
      SVGAImageView svgaZj = rootView.findViewById(id);
      if (svgaZj == null) {
        break missingId;
      }

      id = R.id.tl_game_turn;
      missingName = "tlGameTurn";
      TurnLayout tlGameTurn = rootView.findViewById(id);
      if (tlGameTurn == null) {
        break missingId;
      }

      id = R.id.tv_barrage_top;
      missingName = "tvBarrageTop";
      TextView tvBarrageTop = rootView.findViewById(id);
      if (tvBarrageTop == null) {
        break missingId;
      }

      id = R.id.tv_btn_danmu_vip_off;
      missingName = "tvBtnDanmuVipOff";
      TextView tvBtnDanmuVipOff = rootView.findViewById(id);
      if (tvBtnDanmuVipOff == null) {
        break missingId;
      }

      id = R.id.tv_btn_danmu_vip_on;
      missingName = "tvBtnDanmuVipOn";
      TextView tvBtnDanmuVipOn = rootView.findViewById(id);
      if (tvBtnDanmuVipOn == null) {
        break missingId;
      }

      id = R.id.tv_car_coming_nickname;
      missingName = "tvCarComingNickname";
      TextView tvCarComingNickname = rootView.findViewById(id);
      if (tvCarComingNickname == null) {
        break missingId;
      }

      id = R.id.tv_coming_nickname;
      missingName = "tvComingNickname";
      TextView tvComingNickname = rootView.findViewById(id);
      if (tvComingNickname == null) {
        break missingId;
      }

      id = R.id.tv_day;
      missingName = "tvDay";
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_ext;
      missingName = "tvExt";
      TextView tvExt = rootView.findViewById(id);
      if (tvExt == null) {
        break missingId;
      }

      id = R.id.tv_game_small;
      missingName = "tvGameSmall";
      TextView tvGameSmall = rootView.findViewById(id);
      if (tvGameSmall == null) {
        break missingId;
      }

      id = R.id.tv_new_gift_msg;
      missingName = "tvNewGiftMsg";
      TextView tvNewGiftMsg = rootView.findViewById(id);
      if (tvNewGiftMsg == null) {
        break missingId;
      }

      id = R.id.tv_new_giftmsg_m_nickname;
      missingName = "tvNewGiftmsgMNickname";
      TextView tvNewGiftmsgMNickname = rootView.findViewById(id);
      if (tvNewGiftmsgMNickname == null) {
        break missingId;
      }

      id = R.id.tv_new_giftmsg_to_nickname;
      missingName = "tvNewGiftmsgToNickname";
      TextView tvNewGiftmsgToNickname = rootView.findViewById(id);
      if (tvNewGiftmsgToNickname == null) {
        break missingId;
      }

      // tv_num_all is checked before tv_num_now, so when both are absent the message names
      // tvNumAll.
      id = R.id.tv_num_all;
      missingName = "tvNumAll";
      TextView tvNumAll = rootView.findViewById(id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tv_num_now;
      missingName = "tvNumNow";
      TextView tvNumNow = rootView.findViewById(id);
      if (tvNumNow == null) {
        break missingId;
      }

      id = R.id.tv_online;
      missingName = "tvOnline";
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_open_room;
      missingName = "tvOpenRoom";
      TextView tvOpenRoom = rootView.findViewById(id);
      if (tvOpenRoom == null) {
        break missingId;
      }

      id = R.id.tv_pk_progress_left;
      missingName = "tvPkProgressLeft";
      TextView tvPkProgressLeft = rootView.findViewById(id);
      if (tvPkProgressLeft == null) {
        break missingId;
      }

      id = R.id.tv_pk_progress_right;
      missingName = "tvPkProgressRight";
      TextView tvPkProgressRight = rootView.findViewById(id);
      if (tvPkProgressRight == null) {
        break missingId;
      }

      id = R.id.tv_pk_small_time;
      missingName = "tvPkSmallTime";
      TextView tvPkSmallTime = rootView.findViewById(id);
      if (tvPkSmallTime == null) {
        break missingId;
      }

      id = R.id.tv_rank_point;
      missingName = "tvRankPoint";
      TextView tvRankPoint = rootView.findViewById(id);
      if (tvRankPoint == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      missingName = "tvRoomId";
      TextView tvRoomId = rootView.findViewById(id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_roomhot;
      missingName = "tvRoomhot";
      TextView tvRoomhot = rootView.findViewById(id);
      if (tvRoomhot == null) {
        break missingId;
      }

      id = R.id.tv_roomname;
      missingName = "tvRoomname";
      TextView tvRoomname = rootView.findViewById(id);
      if (tvRoomname == null) {
        break missingId;
      }

      id = R.id.tv_send;
      missingName = "tvSend";
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_btn_menu;
      missingName = "vBtnMenu";
      // Held as plain View, so any view class at v_btn_menu passes this step; only a null result
      // stops the bind.
      View vBtnMenu = rootView.findViewById(id);
      if (vBtnMenu == null) {
        break missingId;
      }

      id = R.id.v_game;
      missingName = "vGame";
      View vGame = rootView.findViewById(id);
      if (vGame == null) {
        break missingId;
      }

      id = R.id.v_new_msg;
      missingName = "vNewMsg";
      View vNewMsg = rootView.findViewById(id);
      if (vNewMsg == null) {
        break missingId;
      }

      id = R.id.v_three;
      missingName = "vThree";
      View vThree = rootView.findViewById(id);
      if (vThree == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      missingName = "vTitleBar";
      View vTitleBar = rootView.findViewById(id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.v_top;
      missingName = "vTop";
      // Last lookup. A non-null result here means every required id was found, and execution falls
      // through to the constructor call.
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found. A root of another
      // class with every id present fails here with ClassCastException, while a tree missing an id
      // fails earlier with NullPointerException. The arguments must match the constructor's
      // parameter list one for one.
      return new DialogChatroomBinding((RelativeLayout) rootView, banner, banner2, blGameBox,
          btnSend, cbDanmaku, cbMicOnoff, danmuContainerView, dlGameDice, etMsg, flEntryFive,
          flEntryFour, flEntryOne, flEntryThree, flEntryTwo, flGiftMsg, flOnlineOne, flOnlineThree,
          flOnlineTwo, flOnlineUser, flRoomMove, ivAdminMenu, ivBackIcon, ivBg, ivBtnDanmuVipSuo,
          ivBtnRocket, ivCarIcon, ivClose, ivCloseIcon, ivComingCf, ivComingMl, ivComingTime, ivDay,
          ivFace, ivGame, ivGift, ivGuanzhu, ivHandOne, ivHandThree, ivHandTwo, ivImg, ivLock,
          ivMoreMsg, ivMsg, ivNewGiftIcon, ivNewmsgIcon, ivOne, ivOnlineOne, ivOnlineThree,
          ivOnlineTwo, ivOpenRoom, ivPkProgressLeft, ivPkProgressLeftLeft, ivPkProgressRight,
          ivPkProgressRightRight, ivPkProgressSmall, ivPkSmallClose, ivPkSmallLeft, ivPkSmallLeftBg,
          ivPkSmallRight, ivPkSmallRightBg, ivRoomIcon, ivTextOne, ivTextThree, ivTextTwo, ivThree,
          ivTwo, llBtnMenu, llComingCar, llComingCf, llDanmuVipLayout, llEntry, llMic, llNum,
          llOpenRoomLayout, llThree, plGamePk, plGamePlate, rlBottomMenu, rlBtnMenu, rlClose,
          rlComing, rlComingCar, rlDay, rlGame, rlGift, rlGiftMsg, rlInput, rlMsg, rlOnlineList,
          rlPkSmall, rlRoomAll, rlRoomNew, rlTitle, rocketLayout, rrProgress, rvMic, rvMicPlace,
          rvMsg, scrollView, slGameSeven, svProgress, svgaGift, svgaZj, tlGameTurn, tvBarrageTop,
          tvBtnDanmuVipOff, tvBtnDanmuVipOn, tvCarComingNickname, tvComingNickname, tvDay, tvExt,
          tvGameSmall, tvNewGiftMsg, tvNewGiftmsgMNickname, tvNewGiftmsgToNickname, tvNumAll,
          tvNumNow, tvOnline, tvOpenRoom, tvPkProgressLeft, tvPkProgressRight, tvPkSmallTime,
          tvRankPoint, tvRoomId, tvRoomhot, tvRoomname, tvSend, vBtnMenu, vGame, vNewMsg, vThree,
          vTitleBar, vTop);
    }
    // Reached only through a break, with missingName set to the field whose lookup returned null.
    // A tree without R.id.tv_send, for example, gives the message "Missing required view with ID:
    // tvSend". The message carries the camel-case field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
