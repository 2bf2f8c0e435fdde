/*
 * Holds typed references to the views of the dialog_sing_room layout, so callers reach each child
 * view through a field instead of repeated id lookups. A caller gets an instance only through
 * inflate or bind. inflate builds the view tree from R.layout.dialog_sing_room, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up all 145 child views by id in
 * a fixed order and, if every one is found, passes them with the root to the private constructor,
 * which stores them in final fields. If any lookup returns null, bind throws instead of returning
 * a partly filled binding, so a returned instance never holds a null view.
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
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from. Inflating again yields a new binding with new views, and the fields of
 * an earlier binding keep pointing at the earlier tree.
 */
public final class DialogSingRoomBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. Its static type is RelativeLayout because bind casts
   * the root it receives to that class before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * banner and banner2 share the Banner type and are the first two lookups in bind, so when both
   * are absent the error names banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner banner2;

  /**
   * One of six game-area layouts held here, each of a different custom type from the room
   * packages: BoxLayout, DiceLayout, PkLayout, PlateLayout, SevenLayout and TurnLayout.
   */
  @NonNull
  public final BoxLayout blGameBox;

  /**
   * Declared as a RelativeLayout, so only ViewGroup and View methods are reachable through this
   * field. tvSend further down is a separate TextView field.
   */
  @NonNull
  public final RelativeLayout btnSend;

  /**
   * Both cb-prefixed fields, this one and cbMicOnoff, are plain ImageViews. ImageView has no
   * checked state, so any on or off value they show has to be tracked outside this binding.
   */
  @NonNull
  public final ImageView cbDanmaku;

  @NonNull
  public final ImageView cbMicOnoff;

  /**
   * Its id, R.id.danmuContainerView, is written in camel case, while every other id looked up in
   * bind uses underscores. Renaming the field or the id has to keep that spelling in mind.
   */
  @NonNull
  public final DanmuContainerView danmuContainerView;

  @NonNull
  public final DiceLayout dlGameDice;

  /**
   * The only EditText in the binding, and the only field here whose text the user can type into.
   */
  @NonNull
  public final EditText etMsg;

  /**
   * The five flEntry fields share the ShowGiftHintLayoutView type and are declared alphabetically
   * (Five, Four, One, Three, Two) rather than in numeric order. The constructor parameters and the
   * bind lookups follow that same order.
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
   * flGiftMsg is a FrameLayout, while rlGiftMsg further down is a LinearLayout. A field's prefix
   * does not reliably give its type, so check the declaration before casting or calling
   * layout-specific methods.
   */
  @NonNull
  public final FrameLayout flGiftMsg;

  @NonNull
  public final FrameLayout flMicSing;

  /**
   * The flOnline FrameLayouts, and the matching ivOnline ImageViews further down, also follow
   * alphabetical order: One, Three, Two.
   */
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
  public final FrameLayout flSingGiftSmall;

  @NonNull
  public final ImageView ivAdminMenu;

  @NonNull
  public final ImageView ivBackIcon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtnDanmuVipSuo;

  /**
   * Although prefixed iv, this is an SVGAImageView. It is one of four fields of that type, along
   * with svProgress, svgaGift and svgaZj.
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
   * The ivHand fields are three separate ImageViews; nothing in this class groups them or keeps
   * them in step.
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
   * Prefixed iv but typed TextView. bind also looks it up as a TextView, so the view under
   * iv_more_msg must be a TextView or a subclass of it.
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

  /**
   * The Pk progress views come as separate ImageView fields for each side, plus tvPkProgressLeft
   * and tvPkProgressRight as TextViews. This class stores them independently and does not link the
   * two sides.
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
  public final ImageView ivSingGiftSmall;

  @NonNull
  public final ImageView ivSingShare;

  @NonNull
  public final ImageView ivSingTime;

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
   * The ll-prefixed fields are LinearLayouts. rlGiftMsg and rocketLayout are LinearLayouts as
   * well, so the ll group is not the full set of that type.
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
  public final LinearLayout llSingTime;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final PkLayout plGamePk;

  @NonNull
  public final PlateLayout plGamePlate;

  /**
   * Most rl-prefixed fields are RelativeLayouts. The exceptions are rlGiftMsg, a LinearLayout, and
   * rlSingUp, a FrameLayout.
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
   * Prefixed rl but declared LinearLayout. Its constructor parameter and its lookup in bind also
   * use LinearLayout, so all three must change together if the view's class in the layout changes.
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

  /**
   * Prefixed rl but typed FrameLayout, matching its constructor parameter and its lookup in bind.
   */
  @NonNull
  public final FrameLayout rlSingUp;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout rocketLayout;

  /**
   * A custom RoomRocketProgressView from the app's ui.view package. This class only stores the
   * reference and calls none of its methods.
   */
  @NonNull
  public final RoomRocketProgressView rrProgress;

  /**
   * Five RecyclerViews are held. Nothing here sets an adapter or a layout manager on them, and a
   * RecyclerView without a layout manager lays out no items, so callers must set both before any
   * items appear.
   */
  @NonNull
  public final RecyclerView rvMicHost;

  @NonNull
  public final RecyclerView rvMicSing;

  @NonNull
  public final RecyclerView rvMicSingOne;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final RecyclerView rvSingUp;

  /**
   * Typed as the app's NoScrollView even though the field is named scrollView.
   */
  @NonNull
  public final NoScrollView scrollView;

  @NonNull
  public final SevenLayout slGameSeven;

  /**
   * An SVGAImageView despite the sv prefix being shared with no other field type here. Like the
   * other three SVGAImageView fields, it is only stored by this class.
   */
  @NonNull
  public final SVGAImageView svProgress;

  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final SVGAImageView svgaZj;

  @NonNull
  public final TurnLayout tlGameTurn;

  /**
   * The tv-prefixed fields are all TextViews. ivMoreMsg is a TextView too, so this group is not
   * the complete set of TextViews in the binding.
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

  @NonNull
  public final TextView tvSingGiftSmall;

  @NonNull
  public final TextView tvSingInvite;

  @NonNull
  public final TextView tvSingTime;

  @NonNull
  public final TextView tvSingTou;

  @NonNull
  public final TextView tvSingUp;

  /**
   * The five v-prefixed fields are typed only as View. bind therefore accepts any view class under
   * their ids, and callers can reach only base View methods without a cast.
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
   * Private, so the only way to get an instance is through bind, which checks every view first.
   * The 146 parameters are positional and many share a type, such as the long run of ImageViews.
   * Swapping two arguments of the same type compiles and silently binds the wrong views. Parameter
   * order, field order and the argument list in bind all follow alphabetical field order, which
   * makes such a mismatch easier to spot when adding a view.
   */
  private DialogSingRoomBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull Banner banner2, @NonNull BoxLayout blGameBox, @NonNull RelativeLayout btnSend,
      @NonNull ImageView cbDanmaku, @NonNull ImageView cbMicOnoff,
      @NonNull DanmuContainerView danmuContainerView, @NonNull DiceLayout dlGameDice,
      @NonNull EditText etMsg, @NonNull ShowGiftHintLayoutView flEntryFive,
      @NonNull ShowGiftHintLayoutView flEntryFour, @NonNull ShowGiftHintLayoutView flEntryOne,
      @NonNull ShowGiftHintLayoutView flEntryThree, @NonNull ShowGiftHintLayoutView flEntryTwo,
      @NonNull FrameLayout flGiftMsg, @NonNull FrameLayout flMicSing,
      @NonNull FrameLayout flOnlineOne, @NonNull FrameLayout flOnlineThree,
      @NonNull FrameLayout flOnlineTwo, @NonNull FrameLayout flOnlineUser,
      @NonNull FrameLayout flRoomMove, @NonNull FrameLayout flSingGiftSmall,
      @NonNull ImageView ivAdminMenu, @NonNull ImageView ivBackIcon, @NonNull ImageView ivBg,
      @NonNull ImageView ivBtnDanmuVipSuo, @NonNull SVGAImageView ivBtnRocket,
      @NonNull ImageView ivCarIcon, @NonNull ImageView ivClose, @NonNull ImageView ivCloseIcon,
      @NonNull ImageView ivComingCf, @NonNull ImageView ivComingMl,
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
      @NonNull ImageView ivRoomIcon, @NonNull ImageView ivSingGiftSmall,
      @NonNull ImageView ivSingShare, @NonNull ImageView ivSingTime, @NonNull ImageView ivTextOne,
      @NonNull ImageView ivTextThree, @NonNull ImageView ivTextTwo, @NonNull ImageView ivThree,
      @NonNull ImageView ivTwo, @NonNull LinearLayout llBtnMenu, @NonNull LinearLayout llComingCar,
      @NonNull LinearLayout llComingCf, @NonNull LinearLayout llDanmuVipLayout,
      @NonNull LinearLayout llEntry, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llOpenRoomLayout, @NonNull LinearLayout llSingTime,
      @NonNull LinearLayout llThree, @NonNull PkLayout plGamePk, @NonNull PlateLayout plGamePlate,
      @NonNull RelativeLayout rlBottomMenu, @NonNull RelativeLayout rlBtnMenu,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlComing,
      @NonNull RelativeLayout rlComingCar, @NonNull RelativeLayout rlDay,
      @NonNull RelativeLayout rlGame, @NonNull RelativeLayout rlGift,
      @NonNull LinearLayout rlGiftMsg, @NonNull RelativeLayout rlInput,
      @NonNull RelativeLayout rlMsg, @NonNull RelativeLayout rlOnlineList,
      @NonNull RelativeLayout rlPkSmall, @NonNull RelativeLayout rlRoomAll,
      @NonNull RelativeLayout rlRoomNew, @NonNull FrameLayout rlSingUp,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout rocketLayout,
      @NonNull RoomRocketProgressView rrProgress, @NonNull RecyclerView rvMicHost,
      @NonNull RecyclerView rvMicSing, @NonNull RecyclerView rvMicSingOne,
      @NonNull RecyclerView rvMsg, @NonNull RecyclerView rvSingUp,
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
      @NonNull TextView tvRoomname, @NonNull TextView tvSend, @NonNull TextView tvSingGiftSmall,
      @NonNull TextView tvSingInvite, @NonNull TextView tvSingTime, @NonNull TextView tvSingTou,
      @NonNull TextView tvSingUp, @NonNull View vBtnMenu, @NonNull View vGame,
      @NonNull View vNewMsg, @NonNull View vTitleBar, @NonNull View vTop) {
    // No null checks happen here. The non-null contract on every field rests on bind having
    // rejected any missing view before calling this constructor.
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
    this.flMicSing = flMicSing;
    this.flOnlineOne = flOnlineOne;
    this.flOnlineThree = flOnlineThree;
    this.flOnlineTwo = flOnlineTwo;
    this.flOnlineUser = flOnlineUser;
    this.flRoomMove = flRoomMove;
    this.flSingGiftSmall = flSingGiftSmall;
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
    this.ivSingGiftSmall = ivSingGiftSmall;
    this.ivSingShare = ivSingShare;
    this.ivSingTime = ivSingTime;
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
    this.llSingTime = llSingTime;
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
    this.rlGiftMsg = rlGiftMsg;
    this.rlInput = rlInput;
    this.rlMsg = rlMsg;
    this.rlOnlineList = rlOnlineList;
    this.rlPkSmall = rlPkSmall;
    this.rlRoomAll = rlRoomAll;
    this.rlRoomNew = rlRoomNew;
    this.rlSingUp = rlSingUp;
    this.rlTitle = rlTitle;
    this.rocketLayout = rocketLayout;
    this.rrProgress = rrProgress;
    this.rvMicHost = rvMicHost;
    this.rvMicSing = rvMicSing;
    this.rvMicSingOne = rvMicSingOne;
    this.rvMsg = rvMsg;
    this.rvSingUp = rvSingUp;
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
    this.tvSingGiftSmall = tvSingGiftSmall;
    this.tvSingInvite = tvSingInvite;
    this.tvSingTime = tvSingTime;
    this.tvSingTou = tvSingTou;
    this.tvSingUp = tvSingUp;
    this.vBtnMenu = vBtnMenu;
    this.vGame = vGame;
    this.vNewMsg = vNewMsg;
    this.vTitleBar = vTitleBar;
    this.vTop = vTop;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and attachToParent false. The root
   * therefore gets no layout params from a parent and stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static DialogSingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout params for the root even when attachToParent is false.
   * When attachToParent is true, parent must be non-null: with a null parent the call reaches
   * parent.addView and throws a NullPointerException after the tree is already inflated.
   */
  @NonNull
  public static DialogSingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the root itself and makes it return the
    // inflated root. With true it would return the parent instead, and bind would then search from
    // the wrong view and fail its cast of the root.
    View root = inflater.inflate(R.layout.dialog_sing_room, parent, false);
    // Attaching after inflation keeps the layout params LayoutInflater derived from parent. The
    // result therefore matches inflating with attachment turned on, while the root reference stays
    // in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Takes any view, but it must be the root of this layout, or at least contain every required id
   * and itself be a RelativeLayout. It returns a binding only when all 145 child lookups succeed.
   * Because findViewById also matches the view it is called on, a required id may sit on rootView
   * itself without failing.
   */
  @NonNull
  public static DialogSingRoomBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its field name.
    String name;
    // The labeled block lets each failed lookup break straight past the return to the throw after
    // the block. At that point name still holds the field whose lookup failed.
    missingId: {
      // name is updated before each lookup, so at any break it names the lookup that just failed.
      // For example, if banner is found and banner2 is not, the exception message reads "Missing
      // required view with ID: banner2".
      name = "banner";
      // findViewById checks rootView and then its descendants and returns the first match. If the
      // layout used the same id twice, only the first view found would be bound.
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      name = "banner2";
      Banner banner2 = rootView.findViewById(R.id.banner2);
      if (banner2 == null) {
        break missingId;
      }

      name = "blGameBox";
      // The assignment to a BoxLayout variable casts the view that was found. A view of another
      // class under bl_game_box would throw ClassCastException here, not the missing-view
      // exception at the end.
      BoxLayout blGameBox = rootView.findViewById(R.id.bl_game_box);
      if (blGameBox == null) {
        break missingId;
      }

      name = "btnSend";
      RelativeLayout btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      name = "cbDanmaku";
      ImageView cbDanmaku = rootView.findViewById(R.id.cb_danmaku);
      if (cbDanmaku == null) {
        break missingId;
      }

      name = "cbMicOnoff";
      ImageView cbMicOnoff = rootView.findViewById(R.id.cb_mic_onoff);
      if (cbMicOnoff == null) {
        break missingId;
      }

      name = "danmuContainerView";
      DanmuContainerView danmuContainerView = rootView.findViewById(R.id.danmuContainerView);
      if (danmuContainerView == null) {
        break missingId;
      }

      name = "dlGameDice";
      DiceLayout dlGameDice = rootView.findViewById(R.id.dl_game_dice);
      if (dlGameDice == null) {
        break missingId;
      }

      name = "etMsg";
      EditText etMsg = rootView.findViewById(R.id.et_msg);
      if (etMsg == null) {
        break missingId;
      }

      name = "flEntryFive";
      // The five flEntry lookups run in the same alphabetical order as the fields. A layout
      // missing both fl_entry_one and fl_entry_two therefore reports flEntryOne, and one missing
      // fl_entry_five and fl_entry_four reports flEntryFive.
      ShowGiftHintLayoutView flEntryFive = rootView.findViewById(R.id.fl_entry_five);
      if (flEntryFive == null) {
        break missingId;
      }

      name = "flEntryFour";
      ShowGiftHintLayoutView flEntryFour = rootView.findViewById(R.id.fl_entry_four);
      if (flEntryFour == null) {
        break missingId;
      }

      name = "flEntryOne";
      ShowGiftHintLayoutView flEntryOne = rootView.findViewById(R.id.fl_entry_one);
      if (flEntryOne == null) {
        break missingId;
      }

      name = "flEntryThree";
      ShowGiftHintLayoutView flEntryThree = rootView.findViewById(R.id.fl_entry_three);
      if (flEntryThree == null) {
        break missingId;
      }

      name = "flEntryTwo";
      ShowGiftHintLayoutView flEntryTwo = rootView.findViewById(R.id.fl_entry_two);
      if (flEntryTwo == null) {
        break missingId;
      }

      name = "flGiftMsg";
      FrameLayout flGiftMsg = rootView.findViewById(R.id.fl_gift_msg);
      if (flGiftMsg == null) {
        break missingId;
      }

      name = "flMicSing";
      FrameLayout flMicSing = rootView.findViewById(R.id.fl_mic_sing);
      if (flMicSing == null) {
        break missingId;
      }

      name = "flOnlineOne";
      FrameLayout flOnlineOne = rootView.findViewById(R.id.fl_online_one);
      if (flOnlineOne == null) {
        break missingId;
      }

      name = "flOnlineThree";
      FrameLayout flOnlineThree = rootView.findViewById(R.id.fl_online_three);
      if (flOnlineThree == null) {
        break missingId;
      }

      name = "flOnlineTwo";
      FrameLayout flOnlineTwo = rootView.findViewById(R.id.fl_online_two);
      if (flOnlineTwo == null) {
        break missingId;
      }

      name = "flOnlineUser";
      FrameLayout flOnlineUser = rootView.findViewById(R.id.fl_online_user);
      if (flOnlineUser == null) {
        break missingId;
      }

      name = "flRoomMove";
      FrameLayout flRoomMove = rootView.findViewById(R.id.fl_room_move);
      if (flRoomMove == null) {
        break missingId;
      }

      name = "flSingGiftSmall";
      FrameLayout flSingGiftSmall = rootView.findViewById(R.id.fl_sing_gift_small);
      if (flSingGiftSmall == null) {
        break missingId;
      }

      name = "ivAdminMenu";
      ImageView ivAdminMenu = rootView.findViewById(R.id.iv_admin_menu);
      if (ivAdminMenu == null) {
        break missingId;
      }

      name = "ivBackIcon";
      ImageView ivBackIcon = rootView.findViewById(R.id.iv_back_icon);
      if (ivBackIcon == null) {
        break missingId;
      }

      name = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      name = "ivBtnDanmuVipSuo";
      ImageView ivBtnDanmuVipSuo = rootView.findViewById(R.id.iv_btn_danmu_vip_suo);
      if (ivBtnDanmuVipSuo == null) {
        break missingId;
      }

      name = "ivBtnRocket";
      // The assignment to an SVGAImageView variable means the view under iv_btn_rocket must be
      // that class or a subclass; a plain ImageView there fails with ClassCastException.
      SVGAImageView ivBtnRocket = rootView.findViewById(R.id.iv_btn_rocket);
      if (ivBtnRocket == null) {
        break missingId;
      }

      name = "ivCarIcon";
      ImageView ivCarIcon = rootView.findViewById(R.id.iv_car_icon);
      if (ivCarIcon == null) {
        break missingId;
      }

      name = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      name = "ivCloseIcon";
      ImageView ivCloseIcon = rootView.findViewById(R.id.iv_close_icon);
      if (ivCloseIcon == null) {
        break missingId;
      }

      name = "ivComingCf";
      ImageView ivComingCf = rootView.findViewById(R.id.iv_coming_cf);
      if (ivComingCf == null) {
        break missingId;
      }

      name = "ivComingMl";
      ImageView ivComingMl = rootView.findViewById(R.id.iv_coming_ml);
      if (ivComingMl == null) {
        break missingId;
      }

      name = "ivComingTime";
      ImageView ivComingTime = rootView.findViewById(R.id.iv_coming_time);
      if (ivComingTime == null) {
        break missingId;
      }

      name = "ivDay";
      ImageView ivDay = rootView.findViewById(R.id.iv_day);
      if (ivDay == null) {
        break missingId;
      }

      name = "ivFace";
      ImageView ivFace = rootView.findViewById(R.id.iv_face);
      if (ivFace == null) {
        break missingId;
      }

      name = "ivGame";
      ImageView ivGame = rootView.findViewById(R.id.iv_game);
      if (ivGame == null) {
        break missingId;
      }

      name = "ivGift";
      ImageView ivGift = rootView.findViewById(R.id.iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      name = "ivGuanzhu";
      ImageView ivGuanzhu = rootView.findViewById(R.id.iv_guanzhu);
      if (ivGuanzhu == null) {
        break missingId;
      }

      name = "ivHandOne";
      ImageView ivHandOne = rootView.findViewById(R.id.iv_hand_one);
      if (ivHandOne == null) {
        break missingId;
      }

      name = "ivHandThree";
      ImageView ivHandThree = rootView.findViewById(R.id.iv_hand_three);
      if (ivHandThree == null) {
        break missingId;
      }

      name = "ivHandTwo";
      ImageView ivHandTwo = rootView.findViewById(R.id.iv_hand_two);
      if (ivHandTwo == null) {
        break missingId;
      }

      name = "ivImg";
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      name = "ivLock";
      ImageView ivLock = rootView.findViewById(R.id.iv_lock);
      if (ivLock == null) {
        break missingId;
      }

      name = "ivMoreMsg";
      // Looked up as a TextView, matching the field. An ImageView under iv_more_msg would fail
      // with ClassCastException, not with the missing-view message.
      TextView ivMoreMsg = rootView.findViewById(R.id.iv_more_msg);
      if (ivMoreMsg == null) {
        break missingId;
      }

      name = "ivMsg";
      ImageView ivMsg = rootView.findViewById(R.id.iv_msg);
      if (ivMsg == null) {
        break missingId;
      }

      name = "ivNewGiftIcon";
      ImageView ivNewGiftIcon = rootView.findViewById(R.id.iv_new_gift_icon);
      if (ivNewGiftIcon == null) {
        break missingId;
      }

      name = "ivNewmsgIcon";
      ImageView ivNewmsgIcon = rootView.findViewById(R.id.iv_newmsg_icon);
      if (ivNewmsgIcon == null) {
        break missingId;
      }

      name = "ivOne";
      ImageView ivOne = rootView.findViewById(R.id.iv_one);
      if (ivOne == null) {
        break missingId;
      }

      name = "ivOnlineOne";
      ImageView ivOnlineOne = rootView.findViewById(R.id.iv_online_one);
      if (ivOnlineOne == null) {
        break missingId;
      }

      name = "ivOnlineThree";
      ImageView ivOnlineThree = rootView.findViewById(R.id.iv_online_three);
      if (ivOnlineThree == null) {
        break missingId;
      }

      name = "ivOnlineTwo";
      ImageView ivOnlineTwo = rootView.findViewById(R.id.iv_online_two);
      if (ivOnlineTwo == null) {
        break missingId;
      }

      name = "ivOpenRoom";
      ImageView ivOpenRoom = rootView.findViewById(R.id.iv_open_room);
      if (ivOpenRoom == null) {
        break missingId;
      }

      name = "ivPkProgressLeft";
      // The four Pk progress lookups for the sides run alphabetically (Left, LeftLeft, Right,
      // RightRight), so a missing left-side view is always reported before a missing right-side
      // one.
      ImageView ivPkProgressLeft = rootView.findViewById(R.id.iv_pk_progress_left);
      if (ivPkProgressLeft == null) {
        break missingId;
      }

      name = "ivPkProgressLeftLeft";
      ImageView ivPkProgressLeftLeft = rootView.findViewById(R.id.iv_pk_progress_left_left);
      if (ivPkProgressLeftLeft == null) {
        break missingId;
      }

      name = "ivPkProgressRight";
      ImageView ivPkProgressRight = rootView.findViewById(R.id.iv_pk_progress_right);
      if (ivPkProgressRight == null) {
        break missingId;
      }

      name = "ivPkProgressRightRight";
      ImageView ivPkProgressRightRight = rootView.findViewById(R.id.iv_pk_progress_right_right);
      if (ivPkProgressRightRight == null) {
        break missingId;
      }

      name = "ivPkProgressSmall";
      ImageView ivPkProgressSmall = rootView.findViewById(R.id.iv_pk_progress_small);
      if (ivPkProgressSmall == null) {
        break missingId;
      }

      name = "ivPkSmallClose";
      ImageView ivPkSmallClose = rootView.findViewById(R.id.iv_pk_small_close);
      if (ivPkSmallClose == null) {
        break missingId;
      }

      name = "ivPkSmallLeft";
      ImageView ivPkSmallLeft = rootView.findViewById(R.id.iv_pk_small_left);
      if (ivPkSmallLeft == null) {
        break missingId;
      }

      name = "ivPkSmallLeftBg";
      ImageView ivPkSmallLeftBg = rootView.findViewById(R.id.iv_pk_small_left_bg);
      if (ivPkSmallLeftBg == null) {
        break missingId;
      }

      name = "ivPkSmallRight";
      ImageView ivPkSmallRight = rootView.findViewById(R.id.iv_pk_small_right);
      if (ivPkSmallRight == null) {
        break missingId;
      }

      name = "ivPkSmallRightBg";
      ImageView ivPkSmallRightBg = rootView.findViewById(R.id.iv_pk_small_right_bg);
      if (ivPkSmallRightBg == null) {
        break missingId;
      }

      name = "ivRoomIcon";
      ImageView ivRoomIcon = rootView.findViewById(R.id.iv_room_icon);
      if (ivRoomIcon == null) {
        break missingId;
      }

      name = "ivSingGiftSmall";
      ImageView ivSingGiftSmall = rootView.findViewById(R.id.iv_sing_gift_small);
      if (ivSingGiftSmall == null) {
        break missingId;
      }

      name = "ivSingShare";
      ImageView ivSingShare = rootView.findViewById(R.id.iv_sing_share);
      if (ivSingShare == null) {
        break missingId;
      }

      name = "ivSingTime";
      ImageView ivSingTime = rootView.findViewById(R.id.iv_sing_time);
      if (ivSingTime == null) {
        break missingId;
      }

      name = "ivTextOne";
      ImageView ivTextOne = rootView.findViewById(R.id.iv_text_one);
      if (ivTextOne == null) {
        break missingId;
      }

      name = "ivTextThree";
      ImageView ivTextThree = rootView.findViewById(R.id.iv_text_three);
      if (ivTextThree == null) {
        break missingId;
      }

      name = "ivTextTwo";
      ImageView ivTextTwo = rootView.findViewById(R.id.iv_text_two);
      if (ivTextTwo == null) {
        break missingId;
      }

      name = "ivThree";
      ImageView ivThree = rootView.findViewById(R.id.iv_three);
      if (ivThree == null) {
        break missingId;
      }

      name = "ivTwo";
      ImageView ivTwo = rootView.findViewById(R.id.iv_two);
      if (ivTwo == null) {
        break missingId;
      }

      name = "llBtnMenu";
      // The ll lookups assign to LinearLayout variables. A view of a different ViewGroup class
      // under any of these ids fails with a cast error rather than being bound.
      LinearLayout llBtnMenu = rootView.findViewById(R.id.ll_btn_menu);
      if (llBtnMenu == null) {
        break missingId;
      }

      name = "llComingCar";
      LinearLayout llComingCar = rootView.findViewById(R.id.ll_coming_car);
      if (llComingCar == null) {
        break missingId;
      }

      name = "llComingCf";
      LinearLayout llComingCf = rootView.findViewById(R.id.ll_coming_cf);
      if (llComingCf == null) {
        break missingId;
      }

      name = "llDanmuVipLayout";
      LinearLayout llDanmuVipLayout = rootView.findViewById(R.id.ll_danmu_vip_layout);
      if (llDanmuVipLayout == null) {
        break missingId;
      }

      name = "llEntry";
      LinearLayout llEntry = rootView.findViewById(R.id.ll_entry);
      if (llEntry == null) {
        break missingId;
      }

      name = "llNum";
      LinearLayout llNum = rootView.findViewById(R.id.ll_num);
      if (llNum == null) {
        break missingId;
      }

      name = "llOpenRoomLayout";
      LinearLayout llOpenRoomLayout = rootView.findViewById(R.id.ll_open_room_layout);
      if (llOpenRoomLayout == null) {
        break missingId;
      }

      name = "llSingTime";
      LinearLayout llSingTime = rootView.findViewById(R.id.ll_sing_time);
      if (llSingTime == null) {
        break missingId;
      }

      name = "llThree";
      LinearLayout llThree = rootView.findViewById(R.id.ll_three);
      if (llThree == null) {
        break missingId;
      }

      name = "plGamePk";
      // One of the six custom game layouts. As with the others, the id must be on a PkLayout or a
      // subclass for the assignment to succeed.
      PkLayout plGamePk = rootView.findViewById(R.id.pl_game_pk);
      if (plGamePk == null) {
        break missingId;
      }

      name = "plGamePlate";
      PlateLayout plGamePlate = rootView.findViewById(R.id.pl_game_plate);
      if (plGamePlate == null) {
        break missingId;
      }

      name = "rlBottomMenu";
      RelativeLayout rlBottomMenu = rootView.findViewById(R.id.rl_bottom_menu);
      if (rlBottomMenu == null) {
        break missingId;
      }

      name = "rlBtnMenu";
      RelativeLayout rlBtnMenu = rootView.findViewById(R.id.rl_btn_menu);
      if (rlBtnMenu == null) {
        break missingId;
      }

      name = "rlClose";
      RelativeLayout rlClose = rootView.findViewById(com.oaks.halan.R.id.rl_close);
      if (rlClose == null) {
        break missingId;
      }

      name = "rlComing";
      RelativeLayout rlComing = rootView.findViewById(R.id.rl_coming);
      if (rlComing == null) {
        break missingId;
      }

      name = "rlComingCar";
      RelativeLayout rlComingCar = rootView.findViewById(R.id.rl_coming_car);
      if (rlComingCar == null) {
        break missingId;
      }

      name = "rlDay";
      RelativeLayout rlDay = rootView.findViewById(R.id.rl_day);
      if (rlDay == null) {
        break missingId;
      }

      name = "rlGame";
      RelativeLayout rlGame = rootView.findViewById(R.id.rl_game);
      if (rlGame == null) {
        break missingId;
      }

      name = "rlGift";
      RelativeLayout rlGift = rootView.findViewById(R.id.rl_gift);
      if (rlGift == null) {
        break missingId;
      }

      name = "rlGiftMsg";
      // Looked up as a LinearLayout, unlike the RelativeLayout type that most rl fields have.
      // Changing the view's class in the layout requires changing this line, the field and the
      // constructor parameter together.
      LinearLayout rlGiftMsg = rootView.findViewById(R.id.rl_gift_msg);
      if (rlGiftMsg == null) {
        break missingId;
      }

      name = "rlInput";
      RelativeLayout rlInput = rootView.findViewById(R.id.rl_input);
      if (rlInput == null) {
        break missingId;
      }

      name = "rlMsg";
      RelativeLayout rlMsg = rootView.findViewById(R.id.rl_msg);
      if (rlMsg == null) {
        break missingId;
      }

      name = "rlOnlineList";
      RelativeLayout rlOnlineList = rootView.findViewById(R.id.rl_online_list);
      if (rlOnlineList == null) {
        break missingId;
      }

      name = "rlPkSmall";
      RelativeLayout rlPkSmall = rootView.findViewById(R.id.rl_pk_small);
      if (rlPkSmall == null) {
        break missingId;
      }

      name = "rlRoomAll";
      RelativeLayout rlRoomAll = rootView.findViewById(R.id.rl_room_all);
      if (rlRoomAll == null) {
        break missingId;
      }

      name = "rlRoomNew";
      RelativeLayout rlRoomNew = rootView.findViewById(R.id.rl_room_new);
      if (rlRoomNew == null) {
        break missingId;
      }

      name = "rlSingUp";
      // Looked up as a FrameLayout, matching its field despite the rl prefix.
      FrameLayout rlSingUp = rootView.findViewById(R.id.rl_sing_up);
      if (rlSingUp == null) {
        break missingId;
      }

      name = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      name = "rocketLayout";
      LinearLayout rocketLayout = rootView.findViewById(R.id.rocket_layout);
      if (rocketLayout == null) {
        break missingId;
      }

      name = "rrProgress";
      RoomRocketProgressView rrProgress = rootView.findViewById(R.id.rr_progress);
      if (rrProgress == null) {
        break missingId;
      }

      name = "rvMicHost";
      // Finding a RecyclerView here does not involve its adapter or layout manager. Those stay
      // unset until a caller provides them.
      RecyclerView rvMicHost = rootView.findViewById(R.id.rv_mic_host);
      if (rvMicHost == null) {
        break missingId;
      }

      name = "rvMicSing";
      RecyclerView rvMicSing = rootView.findViewById(R.id.rv_mic_sing);
      if (rvMicSing == null) {
        break missingId;
      }

      name = "rvMicSingOne";
      RecyclerView rvMicSingOne = rootView.findViewById(R.id.rv_mic_sing_one);
      if (rvMicSingOne == null) {
        break missingId;
      }

      name = "rvMsg";
      RecyclerView rvMsg = rootView.findViewById(R.id.rv_msg);
      if (rvMsg == null) {
        break missingId;
      }

      name = "rvSingUp";
      RecyclerView rvSingUp = rootView.findViewById(R.id.rv_sing_up);
      if (rvSingUp == null) {
        break missingId;
      }

      name = "scrollView";
      // The assignment casts to the app's NoScrollView, so a plain ScrollView under scroll_view
      // would fail with ClassCastException.
      NoScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      name = "slGameSeven";
      SevenLayout slGameSeven = rootView.findViewById(R.id.sl_game_seven);
      if (slGameSeven == null) {
        break missingId;
      }

      name = "svProgress";
      SVGAImageView svProgress = rootView.findViewById(R.id.sv_progress);
      if (svProgress == null) {
        break missingId;
      }

      name = "svgaGift";
      SVGAImageView svgaGift = rootView.findViewById(R.id.svga_gift);
      if (svgaGift == null) {
        break missingId;
      }

      name = "svgaZj";
      SVGAImageView svgaZj = rootView.findViewById(R.id.svga_zj);
      if (svgaZj == null) {
        break missingId;
      }

      name = "tlGameTurn";
      TurnLayout tlGameTurn = rootView.findViewById(R.id.tl_game_turn);
      if (tlGameTurn == null) {
        break missingId;
      }

      name = "tvBarrageTop";
      // The tv lookups all assign to TextView variables, so any TextView subclass, including
      // EditText, would be accepted under these ids.
      TextView tvBarrageTop = rootView.findViewById(R.id.tv_barrage_top);
      if (tvBarrageTop == null) {
        break missingId;
      }

      name = "tvBtnDanmuVipOff";
      TextView tvBtnDanmuVipOff = rootView.findViewById(R.id.tv_btn_danmu_vip_off);
      if (tvBtnDanmuVipOff == null) {
        break missingId;
      }

      name = "tvBtnDanmuVipOn";
      TextView tvBtnDanmuVipOn = rootView.findViewById(R.id.tv_btn_danmu_vip_on);
      if (tvBtnDanmuVipOn == null) {
        break missingId;
      }

      name = "tvCarComingNickname";
      TextView tvCarComingNickname = rootView.findViewById(R.id.tv_car_coming_nickname);
      if (tvCarComingNickname == null) {
        break missingId;
      }

      name = "tvComingNickname";
      TextView tvComingNickname = rootView.findViewById(R.id.tv_coming_nickname);
      if (tvComingNickname == null) {
        break missingId;
      }

      name = "tvDay";
      TextView tvDay = rootView.findViewById(R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      name = "tvExt";
      TextView tvExt = rootView.findViewById(R.id.tv_ext);
      if (tvExt == null) {
        break missingId;
      }

      name = "tvGameSmall";
      TextView tvGameSmall = rootView.findViewById(R.id.tv_game_small);
      if (tvGameSmall == null) {
        break missingId;
      }

      name = "tvNewGiftMsg";
      TextView tvNewGiftMsg = rootView.findViewById(R.id.tv_new_gift_msg);
      if (tvNewGiftMsg == null) {
        break missingId;
      }

      name = "tvNewGiftmsgMNickname";
      TextView tvNewGiftmsgMNickname = rootView.findViewById(R.id.tv_new_giftmsg_m_nickname);
      if (tvNewGiftmsgMNickname == null) {
        break missingId;
      }

      name = "tvNewGiftmsgToNickname";
      TextView tvNewGiftmsgToNickname = rootView.findViewById(R.id.tv_new_giftmsg_to_nickname);
      if (tvNewGiftmsgToNickname == null) {
        break missingId;
      }

      name = "tvNumAll";
      TextView tvNumAll = rootView.findViewById(R.id.tv_num_all);
      if (tvNumAll == null) {
        break missingId;
      }

      name = "tvNumNow";
      TextView tvNumNow = rootView.findViewById(R.id.tv_num_now);
      if (tvNumNow == null) {
        break missingId;
      }

      name = "tvOnline";
      TextView tvOnline = rootView.findViewById(R.id.tv_online);
      if (tvOnline == null) {
        break missingId;
      }

      name = "tvOpenRoom";
      TextView tvOpenRoom = rootView.findViewById(R.id.tv_open_room);
      if (tvOpenRoom == null) {
        break missingId;
      }

      name = "tvPkProgressLeft";
      TextView tvPkProgressLeft = rootView.findViewById(R.id.tv_pk_progress_left);
      if (tvPkProgressLeft == null) {
        break missingId;
      }

      name = "tvPkProgressRight";
      TextView tvPkProgressRight = rootView.findViewById(R.id.tv_pk_progress_right);
      if (tvPkProgressRight == null) {
        break missingId;
      }

      name = "tvPkSmallTime";
      TextView tvPkSmallTime = rootView.findViewById(R.id.tv_pk_small_time);
      if (tvPkSmallTime == null) {
        break missingId;
      }

      name = "tvRankPoint";
      TextView tvRankPoint = rootView.findViewById(R.id.tv_rank_point);
      if (tvRankPoint == null) {
        break missingId;
      }

      name = "tvRoomId";
      TextView tvRoomId = rootView.findViewById(R.id.tv_room_id);
      if (tvRoomId == null) {
        break missingId;
      }

      name = "tvRoomhot";
      TextView tvRoomhot = rootView.findViewById(R.id.tv_roomhot);
      if (tvRoomhot == null) {
        break missingId;
      }

      name = "tvRoomname";
      TextView tvRoomname = rootView.findViewById(R.id.tv_roomname);
      if (tvRoomname == null) {
        break missingId;
      }

      name = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      name = "tvSingGiftSmall";
      TextView tvSingGiftSmall = rootView.findViewById(R.id.tv_sing_gift_small);
      if (tvSingGiftSmall == null) {
        break missingId;
      }

      name = "tvSingInvite";
      TextView tvSingInvite = rootView.findViewById(R.id.tv_sing_invite);
      if (tvSingInvite == null) {
        break missingId;
      }

      name = "tvSingTime";
      TextView tvSingTime = rootView.findViewById(R.id.tv_sing_time);
      if (tvSingTime == null) {
        break missingId;
      }

      name = "tvSingTou";
      TextView tvSingTou = rootView.findViewById(R.id.tv_sing_tou);
      if (tvSingTou == null) {
        break missingId;
      }

      name = "tvSingUp";
      TextView tvSingUp = rootView.findViewById(R.id.tv_sing_up);
      if (tvSingUp == null) {
        break missingId;
      }

      name = "vBtnMenu";
      // Because the variable is typed View, this lookup and the four after it can fail only by
      // returning null, never because of the view's class.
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

      // The last of the 145 lookups. Reaching the return below means every child view was found
      // and had a compatible class.
      name = "vTop";
      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every lookup has succeeded. A root of
      // another class with all ids present fails with ClassCastException, not with the
      // missing-view message. The arguments follow the constructor's parameter order exactly.
      return new DialogSingRoomBinding((RelativeLayout) rootView, banner, banner2, blGameBox,
          btnSend, cbDanmaku, cbMicOnoff, danmuContainerView, dlGameDice, etMsg, flEntryFive,
          flEntryFour, flEntryOne, flEntryThree, flEntryTwo, flGiftMsg, flMicSing, flOnlineOne,
          flOnlineThree, flOnlineTwo, flOnlineUser, flRoomMove, flSingGiftSmall, ivAdminMenu,
          ivBackIcon, ivBg, ivBtnDanmuVipSuo, ivBtnRocket, ivCarIcon, ivClose, ivCloseIcon,
          ivComingCf, ivComingMl, ivComingTime, ivDay, ivFace, ivGame, ivGift, ivGuanzhu, ivHandOne,
          ivHandThree, ivHandTwo, ivImg, ivLock, ivMoreMsg, ivMsg, ivNewGiftIcon, ivNewmsgIcon,
          ivOne, ivOnlineOne, ivOnlineThree, ivOnlineTwo, ivOpenRoom, ivPkProgressLeft,
          ivPkProgressLeftLeft, ivPkProgressRight, ivPkProgressRightRight, ivPkProgressSmall,
          ivPkSmallClose, ivPkSmallLeft, ivPkSmallLeftBg, ivPkSmallRight, ivPkSmallRightBg,
          ivRoomIcon, ivSingGiftSmall, ivSingShare, ivSingTime, ivTextOne, ivTextThree, ivTextTwo,
          ivThree, ivTwo, llBtnMenu, llComingCar, llComingCf, llDanmuVipLayout, llEntry, llNum,
          llOpenRoomLayout, llSingTime, llThree, plGamePk, plGamePlate, rlBottomMenu, rlBtnMenu,
          rlClose, rlComing, rlComingCar, rlDay, rlGame, rlGift, rlGiftMsg, rlInput, rlMsg,
          rlOnlineList, rlPkSmall, rlRoomAll, rlRoomNew, rlSingUp, rlTitle, rocketLayout,
          rrProgress, rvMicHost, rvMicSing, rvMicSingOne, rvMsg, rvSingUp, scrollView, slGameSeven,
          svProgress, svgaGift, svgaZj, tlGameTurn, tvBarrageTop, tvBtnDanmuVipOff, tvBtnDanmuVipOn,
          tvCarComingNickname, tvComingNickname, tvDay, tvExt, tvGameSmall, tvNewGiftMsg,
          tvNewGiftmsgMNickname, tvNewGiftmsgToNickname, tvNumAll, tvNumNow, tvOnline, tvOpenRoom,
          tvPkProgressLeft, tvPkProgressRight, tvPkSmallTime, tvRankPoint, tvRoomId, tvRoomhot,
          tvRoomname, tvSend, tvSingGiftSmall, tvSingInvite, tvSingTime, tvSingTou, tvSingUp,
          vBtnMenu, vGame, vNewMsg, vTitleBar, vTop);
    }
    // Reached only through a break out of missingId, since the block otherwise ends in a return.
    // The message carries the field name, for example blGameBox, while the layout id used in the
    // lookup is bl_game_box.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
