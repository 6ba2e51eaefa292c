/*
 * Finds the generated data-binding class for an inflated view using two static lookup tables and a
 * chain of exact tag checks. getDataBinder turns a layout id into a small internal id through
 * layoutIdByResource and reads the root view's tag. It then passes both to one of three create
 * methods, chosen by the internal id's block of fifty, and that method builds the binding only
 * when the tag matches the one expected for that internal id, throwing otherwise. getLayoutId goes
 * the other way, from a tag string to a layout id, through the LayoutTagLookup table, which is
 * built on first use. Both tables are filled once in static initializers and only read afterwards.
 */
package com.zalvoza.lorlera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.MainActivityBinding;
import app.ui.binding.SingleTextItemBinding;
import app.ui.binding.CardRowBinding;
import app.ui.binding.ButtonPanelBinding2;
import app.ui.binding.ScrollableInfoBinding;
import app.ui.binding.ButtonPanelBinding3;
import app.ui.binding.LoadingStateBinding;
import app.ui.binding.ErrorScreenBindingImpl;
import app.ui.binding.ButtonGroupBindingImpl2;
import app.ui.binding.ChipFilterBindingImpl2;
import app.ui.binding.InputFieldBinding2;
import app.ui.binding.ClickableActionBinding;
import app.ui.binding.StatsTileBindingImpl;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.EmojiListItemBinding;
import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.UserLevelDetailsSectionBindingImpl;
import app.ui.binding.RecyclerStubBindingImpl;
import databinding.ChatMessageBinding;
import app.ui.binding.TextBinding;
import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.ListRowBindingImpl;
import binding.FragmentComposeViewBindingImpl;
import app.ui.binding.FormBindingImpl;
import app.ui.binding.SummaryCardBindingImpl2;
import app.ui.binding.EditFormBinding;
import app.ui.binding.GuidedTextBinding;
import app.ui.binding.ExerciseInfoDetailBinding;
import app.ui.binding.RecyclerFragmentBindingImpl;
import app.ui.binding.WorkoutDetailBindingImpl;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.ComposeBindingImpl;
import app.ui.binding.ActionButtonBindingImpl;
import app.ui.binding.NestedScrollBindingImpl;
import app.ui.binding.InputFormBindingImpl;
import app.ui.binding.HabitTaskBindingImpl;
import app.ui.binding.HabitTaskBinding2;
import binding.FragmentHabitStepsBindingImpl;
import app.ui.binding.FragmentHabitDetailBindingImpl;
import app.ui.binding.HabitTaskCardBinding;
import app.ui.binding.HabitTaskEditBindingImpl;
import app.ui.binding.SettingsScrollBinding;
import app.ui.binding.SummaryCardBindingImpl;
import app.ui.binding.ListWithBannerBindingImpl;
import app.ui.binding.StatsGridScrollBinding;
import app.ui.binding.ScrollButtonPanelBindingImpl;
import app.ui.binding.ErrorStateListBindingImpl;
import app.ui.binding.LevelLogBindingImpl;
import app.ui.binding.TabPagerBindingImpl;
import app.ui.binding.LevelLogItemBinding;
import app.ui.binding.LevelLogItemBinding2;
import app.ui.binding.CounterItemBinding;
import binding.FragmentNotificationSetupBindingImpl;
import binding.FragmentPageBindingImpl;
import app.ui.binding.VideoPlayerBindingImpl;
import app.ui.binding.LevelFragmentBinding;
import app.ui.binding.FormScreenBinding;
import app.ui.binding.UserCardBinding;
import app.ui.binding.ChartFragmentBindingImpl;
import app.ui.binding.ButtonGroupBindingImpl;
import app.ui.binding.ToggleScreenImplBinding;
import app.ui.binding.ButtonsBindingImpl;
import app.ui.binding.WorkoutSetupBindingImpl;
import app.ui.binding.ButtonPanelBindingImpl;
import app.ui.binding.ListContainerBindingImpl;
import app.ui.binding.ToggleButtonsBindingImpl;
import binding.FragmentQrCodeBindingImpl;
import binding.FragmentReplaceExerciseBindingImpl;
import app.ui.binding.FragmentHabitListBindingImpl;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.ChipGroupBindingImpl;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.RefreshableListBindingImpl;
import app.ui.binding.ChipFilterBindingImpl;
import app.ui.binding.ImageTextBindingImpl;
import app.ui.binding.ZoomImageBindingImpl;
import app.ui.binding.FragmentContainerBindingImpl;
import binding.FragmentStrengthProgressBindingImpl;
import app.ui.binding.ChartBinding;
import app.ui.binding.StreakItemBinding;
import app.ui.binding.WebContentBinding;
import app.ui.binding.StatusPanelBindingImpl;
import app.ui.binding.ProgressActionsBindingImpl;
import app.ui.binding.ExerciseDetailBinding;
import app.ui.binding.ExerciseDetailBindingImpl;
import app.ui.binding.ListOnlyBindingImpl;
import app.ui.binding.MultiPaneBindingImpl;
import app.ui.binding.ContainerFragmentsBindingImpl;
import app.ui.binding.ListErrorBinding;
import binding.FragmentWorkoutSummaryBindingImpl;
import app.ui.binding.ProgressSectionBindingImpl;
import app.ui.binding.TabPagerBindingImpl;
import app.ui.binding.TabbedPagerBinding;
import app.ui.binding.SwipeListBindingImpl;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.ExerciseEntryItemBindingImpl;
import app.ui.binding.CountItemBinding;
import app.ui.binding.LabelRowViewBinding;
import app.ui.binding.SpacerBindingImpl;
import app.ui.binding.CardBindingImpl;
import app.ui.binding.CardItemBindingImpl;
import binding.ItemViewFreemiumWorkoutBindingImpl;
import binding.ItemViewHabitCardSmallBindingImpl;
import app.ui.binding.TimestampItemBindingImpl;
import app.ui.binding.HabitItemBinding2;
import app.ui.binding.ReceivedMessageBinding;
import app.ui.binding.MomentMessageBinding2;
import app.ui.binding.NotificationItemBindingImpl;
import app.ui.binding.ReceivedMessageBindingImpl;
import app.ui.binding.ReceivedImageItemBinding;
import app.ui.binding.VideoMessageBindingImpl;
import app.ui.binding.SentMessageBindingImpl;
import app.ui.binding.SentImageItemBindingImpl;
import app.ui.binding.SentVideoBindingImpl;
import app.ui.binding.WorkoutSummaryBindingImpl;
import app.ui.binding.ToggleGroupBinding;
import app.ui.binding.HabitCoachCardBinding;
import app.ui.binding.FragmentChartBindingImpl;
import app.ui.binding.ShareSheetContentBinding;
import app.ui.binding.ExerciseItemBindingImpl;
import app.ui.binding.HabitSummaryBinding;
import app.ui.binding.SummaryRowBinding;
import app.ui.binding.HeaderRowBinding;
import app.ui.binding.BarChartCardBindingImpl;
import app.ui.binding.ButtonRowBinding3;
import app.ui.binding.ProgressChartViewBinding;
import app.ui.binding.ItemListBindingImpl;
import app.ui.binding.RadioItemBindingImpl;
import app.ui.binding.DetailItemBindingImpl;
import binding.ItemViewSectionSubheaderBindingImpl;
import app.ui.binding.StatItemBinding;
import app.ui.binding.SingleTextBindingImpl;
import app.ui.binding.ChartItemBinding;
import app.ui.binding.ExerciseEntryBindingImpl;
import app.ui.binding.ExerciseEntryBinding;
import app.ui.binding.ExerciseEntryBinding2;
import app.ui.binding.HabitStepBindingImpl;
import app.ui.binding.UserCardBindingImpl;
import app.ui.binding.UserFormBindingImpl;

/**
 * Each layout handled here has three entries that must agree. The first is a key in
 * layoutIdByResource giving an internal id. The second is a case for that id in one of the three
 * create methods, checking one tag. The third is an entry in LayoutTagLookup mapping that same tag
 * back to the same key. For example, layout/fragment_home_0 is stored as 2131558803 in the tag
 * table, 2131558803 maps to 45 here, and case 45 accepts exactly layout/fragment_home_0. Changing
 * one of the three without the others breaks that round trip.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Keys are the layout ids passed to getDataBinder; values are internal ids from 1 to 138.
	 * SparseIntArray.get returns 0 for a key it does not hold, which is why no layout is given
	 * internal id 0 and getDataBinder treats anything not above 0 as unknown. The 138 passed to
	 * the constructor is only a starting capacity, and the array grows if the puts below need more
	 * room.
	 */
	private static final SparseIntArray layoutIdByResource =
			new SparseIntArray(138);

	static {
		// The internal ids run from 1 to 138 without gaps and in the same order as the tags in
		// LayoutTagLookup. The keys only ascend and are not contiguous: id 1 is 2131558428 and id
		// 2 is 2131558434. An internal id therefore cannot be worked out from a key by arithmetic,
		// and this table is the only link between them.
		layoutIdByResource.put(2131558428,1);
		layoutIdByResource.put(2131558434,2);
		layoutIdByResource.put(2131558638,3);
		layoutIdByResource.put(2131558750,4);
		layoutIdByResource.put(2131558751,5);
		layoutIdByResource.put(2131558752,6);
		layoutIdByResource.put(2131558765,7);
		layoutIdByResource.put(2131558766,8);
		layoutIdByResource.put(2131558767,9);
		layoutIdByResource.put(2131558768,10);
		layoutIdByResource.put(2131558769,11);
		layoutIdByResource.put(2131558770,12);
		layoutIdByResource.put(2131558771,13);
		layoutIdByResource.put(2131558772,14);
		layoutIdByResource.put(2131558773,15);
		layoutIdByResource.put(2131558774,16);
		layoutIdByResource.put(2131558775,17);
		layoutIdByResource.put(2131558776,18);
		layoutIdByResource.put(2131558777,19);
		layoutIdByResource.put(2131558778,20);
		layoutIdByResource.put(2131558779,21);
		layoutIdByResource.put(2131558780,22);
		layoutIdByResource.put(2131558781,23);
		layoutIdByResource.put(2131558782,24);
		layoutIdByResource.put(2131558783,25);
		layoutIdByResource.put(2131558784,26);
		layoutIdByResource.put(2131558785,27);
		layoutIdByResource.put(2131558786,28);
		layoutIdByResource.put(2131558787,29);
		layoutIdByResource.put(2131558788,30);
		layoutIdByResource.put(2131558789,31);
		layoutIdByResource.put(2131558790,32);
		layoutIdByResource.put(2131558791,33);
		layoutIdByResource.put(2131558792,34);
		layoutIdByResource.put(2131558793,35);
		layoutIdByResource.put(2131558794,36);
		layoutIdByResource.put(2131558795,37);
		layoutIdByResource.put(2131558796,38);
		layoutIdByResource.put(2131558797,39);
		layoutIdByResource.put(2131558798,40);
		layoutIdByResource.put(2131558799,41);
		layoutIdByResource.put(2131558800,42);
		layoutIdByResource.put(2131558801,43);
		layoutIdByResource.put(2131558802,44);
		layoutIdByResource.put(2131558803,45);
		layoutIdByResource.put(2131558804,46);
		layoutIdByResource.put(2131558805,47);
		layoutIdByResource.put(2131558806,48);
		layoutIdByResource.put(2131558807,49);
		layoutIdByResource.put(2131558808,50);
		layoutIdByResource.put(2131558809,51);
		layoutIdByResource.put(2131558810,52);
		layoutIdByResource.put(2131558811,53);
		layoutIdByResource.put(2131558812,54);
		layoutIdByResource.put(2131558813,55);
		layoutIdByResource.put(2131558814,56);
		layoutIdByResource.put(2131558815,57);
		layoutIdByResource.put(2131558816,58);
		layoutIdByResource.put(2131558817,59);
		layoutIdByResource.put(2131558818,60);
		layoutIdByResource.put(2131558819,61);
		layoutIdByResource.put(2131558820,62);
		layoutIdByResource.put(2131558821,63);
		layoutIdByResource.put(2131558822,64);
		layoutIdByResource.put(2131558823,65);
		layoutIdByResource.put(2131558824,66);
		layoutIdByResource.put(2131558825,67);
		layoutIdByResource.put(2131558826,68);
		layoutIdByResource.put(2131558827,69);
		layoutIdByResource.put(2131558828,70);
		layoutIdByResource.put(2131558829,71);
		layoutIdByResource.put(2131558830,72);
		layoutIdByResource.put(2131558831,73);
		layoutIdByResource.put(2131558832,74);
		layoutIdByResource.put(2131558833,75);
		layoutIdByResource.put(2131558835,76);
		layoutIdByResource.put(2131558836,77);
		layoutIdByResource.put(2131558837,78);
		layoutIdByResource.put(2131558838,79);
		layoutIdByResource.put(2131558839,80);
		layoutIdByResource.put(2131558840,81);
		layoutIdByResource.put(2131558842,82);
		layoutIdByResource.put(2131558843,83);
		layoutIdByResource.put(2131558844,84);
		layoutIdByResource.put(2131558845,85);
		layoutIdByResource.put(2131558846,86);
		layoutIdByResource.put(2131558847,87);
		layoutIdByResource.put(2131558848,88);
		layoutIdByResource.put(2131558849,89);
		layoutIdByResource.put(2131558850,90);
		layoutIdByResource.put(2131558851,91);
		layoutIdByResource.put(2131558852,92);
		layoutIdByResource.put(2131558853,93);
		layoutIdByResource.put(2131558854,94);
		// The keys jump here from 2131558854 to 2131559160 while the internal ids simply continue
		// at 95. Id 95 is handled by the second create method, because (95 - 1) / 50 is 1.
		layoutIdByResource.put(2131559160,95);
		layoutIdByResource.put(2131559161,96);
		layoutIdByResource.put(2131559162,97);
		layoutIdByResource.put(2131559163,98);
		layoutIdByResource.put(2131559164,99);
		layoutIdByResource.put(2131559165,100);
		layoutIdByResource.put(2131559166,101);
		layoutIdByResource.put(2131559167,102);
		layoutIdByResource.put(2131559168,103);
		layoutIdByResource.put(2131559169,104);
		layoutIdByResource.put(2131559170,105);
		layoutIdByResource.put(2131559171,106);
		layoutIdByResource.put(2131559172,107);
		layoutIdByResource.put(2131559173,108);
		layoutIdByResource.put(2131559174,109);
		layoutIdByResource.put(2131559175,110);
		layoutIdByResource.put(2131559176,111);
		layoutIdByResource.put(2131559177,112);
		layoutIdByResource.put(2131559178,113);
		layoutIdByResource.put(2131559179,114);
		layoutIdByResource.put(2131559180,115);
		layoutIdByResource.put(2131559181,116);
		layoutIdByResource.put(2131559182,117);
		layoutIdByResource.put(2131559183,118);
		layoutIdByResource.put(2131559184,119);
		layoutIdByResource.put(2131559185,120);
		layoutIdByResource.put(2131559186,121);
		layoutIdByResource.put(2131559187,122);
		layoutIdByResource.put(2131559188,123);
		layoutIdByResource.put(2131559189,124);
		layoutIdByResource.put(2131559190,125);
		layoutIdByResource.put(2131559191,126);
		layoutIdByResource.put(2131559192,127);
		layoutIdByResource.put(2131559193,128);
		layoutIdByResource.put(2131559194,129);
		layoutIdByResource.put(2131559195,130);
		layoutIdByResource.put(2131559196,131);
		// Another jump in keys, from 2131559196 to 2131559202, again with no gap in internal ids
		// (131 then 132).
		layoutIdByResource.put(2131559202,132);
		layoutIdByResource.put(2131559203,133);
		layoutIdByResource.put(2131559204,134);
		layoutIdByResource.put(2131559205,135);
		layoutIdByResource.put(2131559206,136);
		layoutIdByResource.put(2131559207,137);
		// This is the highest internal id, and the third create method's switch ends at case 138
		// to match. A layout added here as 139 would also need a case 139 there, or getDataBinder
		// would return null for it.
		layoutIdByResource.put(2131559261,138);
		// Layouts that the code inflates under another name carry the tag of the layout they stand
		// for, and map to its internal id.
		layoutIdByResource.put(R.layout.list_with_banner,45);
		// Like list_with_banner above, which maps to 45 and so binds as ListWithBannerBindingImpl
		// only under tag layout/fragment_home_0, R.layout.button_bar maps to 4. Its view must
		// therefore carry layout/dialog_fragment_continue_workout_0 and yields
		// ButtonPanelBinding2. SparseIntArray.put replaces any value already held for a key, so if
		// one of these R.layout values equals a numeric key above, these later lines decide its
		// internal id.
		layoutIdByResource.put(R.layout.button_bar,4);
		// R.layout.content shares internal id 5, so it binds as ScrollableInfoBinding and is
		// accepted only with the tag layout/dialog_fragment_invite_friends_0; any other tag throws
		// the dialog_fragment_invite_friends error.
		layoutIdByResource.put(R.layout.content,5);
		// R.layout.button_row shares internal id 6 and becomes ButtonPanelBinding3, provided its
		// root view carries layout/dialog_fragment_notifications_0.
		layoutIdByResource.put(R.layout.button_row,6);
		// R.layout.fragment_copilot_media_sheet shares internal id 8 and becomes
		// LoadingStateBinding, provided its root view carries layout/fragment_add_media_0.
		layoutIdByResource.put(R.layout.fragment_copilot_media_sheet,8);
		// R.layout.button_tile shares internal id 15 and becomes ButtonRowBinding, provided its
		// root view carries layout/fragment_bottom_sheet_message_error_0.
		layoutIdByResource.put(R.layout.button_tile,15);
		// R.layout.emoji_row shares internal id 16 and becomes EmojiListItemBinding, provided its
		// root view carries layout/fragment_bottom_sheet_message_long_press_0.
		layoutIdByResource.put(R.layout.emoji_row,16);
		// R.layout.form shares internal id 25 and becomes FormBindingImpl under
		// layout/fragment_delta_set_feedback_0. LayoutTagLookup has no entry for tags named after
		// any of these eight layouts, such as layout/form_0, so getLayoutId returns 0 for them. A
		// lookup of the tag they carry returns the id of the layout whose case they share.
		layoutIdByResource.put(R.layout.form,25);
	}

	/**
	 * Builds a new list on every call, holding a new instance of each of the two library mappers:
	 * the androidx base adapters mapper and the se.ingenuity one. Nothing is stored in a field, so
	 * each call allocates three objects, and a caller that changes the returned list affects
	 * nothing here. Nothing else in this class reads these mappers; it only reports them.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new se.ingenuity.databinding.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag, the layout
	 * name written as layout/<name>_0, compared with String.equals. A tag that is not a String, or
	 * that differs in case or suffix, fails the check. A mismatch throws IllegalArgumentException
	 * naming the layout and echoing the tag it received, so a known layout with a wrong tag always
	 * fails loudly instead of returning null. The component and view go straight to the binding's
	 * constructor.
	 */
	private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
			int internalId, Object tag) {
		// getDataBinder calls this only for ids where (internalId - 1) / 50 is 0, that is 1 to 50,
		// and each of those has a case below.
		switch(internalId) {
			case  1: {
				// Example: a view inflated from activity_main carries layout/activity_main_0,
				// getDataBinder maps its key 2131558428 to 1, and this check passes and returns
				// MainActivityBinding. Given layout/banner_0 instead, the same view throws the
				// activity_main error below.
				if ("layout/activity_main_0".equals(tag)) {
					return new MainActivityBinding(component, view);
				}
				// The message joins the tag with +, so any Object tag prints through its toString.
				// The tag is never null here, because getDataBinder rejects a null tag before
				// calling in.
				throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
			}
			case  2: {
				if ("layout/banner_0".equals(tag)) {
					return new CardRowBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
			}
			case  3: {
				if ("layout/calendar_month_header_0".equals(tag)) {
					return new SingleTextItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for calendar_month_header is invalid. Received: " + tag);
			}
			// Internal id 4 is reached both by the dialog_fragment_continue_workout key and by
			// R.layout.button_bar, and both must carry this one tag.
			case  4: {
				if ("layout/dialog_fragment_continue_workout_0".equals(tag)) {
					return new ButtonPanelBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_fragment_continue_workout is invalid. Received: " + tag);
			}
			// Shared with R.layout.content, so both layouts need
			// layout/dialog_fragment_invite_friends_0 to get ScrollableInfoBinding.
			case  5: {
				if ("layout/dialog_fragment_invite_friends_0".equals(tag)) {
					return new ScrollableInfoBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_fragment_invite_friends is invalid. Received: " + tag);
			}
			// Shared with R.layout.button_row; either layout passes only with
			// layout/dialog_fragment_notifications_0.
			case  6: {
				if ("layout/dialog_fragment_notifications_0".equals(tag)) {
					return new ButtonPanelBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_fragment_notifications is invalid. Received: " + tag);
			}
			case  7: {
				if ("layout/fragment_account_settings_0".equals(tag)) {
					return new UserFormBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
			}
			// Shared with R.layout.fragment_copilot_media_sheet; either layout passes only with
			// layout/fragment_add_media_0.
			case  8: {
				if ("layout/fragment_add_media_0".equals(tag)) {
					return new LoadingStateBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_add_media is invalid. Received: " + tag);
			}
			case  9: {
				if ("layout/fragment_add_new_exercise_0".equals(tag)) {
					return new ErrorScreenBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_add_new_exercise is invalid. Received: " + tag);
			}
			case  10: {
				if ("layout/fragment_app_feedback_0".equals(tag)) {
					return new ButtonGroupBindingImpl2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_app_feedback is invalid. Received: " + tag);
			}
			case  11: {
				if ("layout/fragment_app_feedback_bug_0".equals(tag)) {
					return new ChipFilterBindingImpl2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_app_feedback_bug is invalid. Received: " + tag);
			}
			case  12: {
				if ("layout/fragment_app_feedback_feature_0".equals(tag)) {
					return new InputFieldBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_app_feedback_feature is invalid. Received: " + tag);
			}
			case  13: {
				if ("layout/fragment_app_setup_0".equals(tag)) {
					return new ClickableActionBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_app_setup is invalid. Received: " + tag);
			}
			case  14: {
				if ("layout/fragment_bottom_sheet_image_source_0".equals(tag)) {
					return new StatsTileBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_bottom_sheet_image_source is invalid. Received: " + tag);
			}
			// Shared with R.layout.button_tile; either layout passes only with
			// layout/fragment_bottom_sheet_message_error_0.
			case  15: {
				if ("layout/fragment_bottom_sheet_message_error_0".equals(tag)) {
					return new ButtonRowBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_bottom_sheet_message_error is invalid. Received: " + tag);
			}
			// Shared with R.layout.emoji_row; either layout passes only with
			// layout/fragment_bottom_sheet_message_long_press_0.
			case  16: {
				if ("layout/fragment_bottom_sheet_message_long_press_0".equals(tag)) {
					return new EmojiListItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_bottom_sheet_message_long_press is invalid. Received: " + tag);
			}
			case  17: {
				if ("layout/fragment_calendar_0".equals(tag)) {
					return new CalendarScreenBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
			}
			case  18: {
				if ("layout/fragment_celebration_achievements_0".equals(tag)) {
					return new UserLevelDetailsSectionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_celebration_achievements is invalid. Received: " + tag);
			}
			case  19: {
				if ("layout/fragment_chat_media_0".equals(tag)) {
					return new RecyclerStubBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_chat_media is invalid. Received: " + tag);
			}
			case  20: {
				if ("layout/fragment_chat_message_0".equals(tag)) {
					return new ChatMessageBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_chat_message is invalid. Received: " + tag);
			}
			case  21: {
				if ("layout/fragment_chat_title_0".equals(tag)) {
					return new TextBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_chat_title is invalid. Received: " + tag);
			}
			case  22: {
				if ("layout/fragment_chat_upsell_0".equals(tag)) {
					return new ProfileBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_chat_upsell is invalid. Received: " + tag);
			}
			case  23: {
				if ("layout/fragment_community_0".equals(tag)) {
					return new ListRowBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
			}
			case  24: {
				if ("layout/fragment_compose_view_0".equals(tag)) {
					return new FragmentComposeViewBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_compose_view is invalid. Received: " + tag);
			}
			// Shared with R.layout.form; either layout passes only with
			// layout/fragment_delta_set_feedback_0 and gets FormBindingImpl.
			case  25: {
				if ("layout/fragment_delta_set_feedback_0".equals(tag)) {
					return new FormBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_delta_set_feedback is invalid. Received: " + tag);
			}
			case  26: {
				if ("layout/fragment_edit_bottom_sheet_0".equals(tag)) {
					return new SummaryCardBindingImpl2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_edit_bottom_sheet is invalid. Received: " + tag);
			}
			case  27: {
				if ("layout/fragment_edit_set_bottom_sheet_0".equals(tag)) {
					return new EditFormBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_edit_set_bottom_sheet is invalid. Received: " + tag);
			}
			case  28: {
				if ("layout/fragment_error_state_0".equals(tag)) {
					return new GuidedTextBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_error_state is invalid. Received: " + tag);
			}
			case  29: {
				if ("layout/fragment_exercise_preview_0".equals(tag)) {
					return new ExerciseInfoDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_exercise_preview is invalid. Received: " + tag);
			}
			case  30: {
				if ("layout/fragment_exercise_progress_0".equals(tag)) {
					return new RecyclerFragmentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_exercise_progress is invalid. Received: " + tag);
			}
			case  31: {
				if ("layout/fragment_exercise_progress_details_0".equals(tag)) {
					return new WorkoutDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_exercise_progress_details is invalid. Received: " + tag);
			}
			case  32: {
				if ("layout/fragment_explore_card_0".equals(tag)) {
					return new RecyclerPanelBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_explore_card is invalid. Received: " + tag);
			}
			case  33: {
				if ("layout/fragment_feedback_request_0".equals(tag)) {
					return new ComposeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_feedback_request is invalid. Received: " + tag);
			}
			case  34: {
				if ("layout/fragment_finish_setup_0".equals(tag)) {
					return new ActionButtonBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_finish_setup is invalid. Received: " + tag);
			}
			case  35: {
				if ("layout/fragment_goal_progress_0".equals(tag)) {
					return new NestedScrollBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_goal_progress is invalid. Received: " + tag);
			}
			case  36: {
				if ("layout/fragment_goal_reason_0".equals(tag)) {
					return new InputFormBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_goal_reason is invalid. Received: " + tag);
			}
			case  37: {
				if ("layout/fragment_habit_coach_tile_0".equals(tag)) {
					return new HabitTaskBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_habit_coach_tile is invalid. Received: " + tag);
			}
			case  38: {
				if ("layout/fragment_habit_details_0".equals(tag)) {
					return new HabitTaskBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_habit_details is invalid. Received: " + tag);
			}
			case  39: {
				if ("layout/fragment_habit_steps_0".equals(tag)) {
					return new FragmentHabitStepsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_habit_steps is invalid. Received: " + tag);
			}
			case  40: {
				if ("layout/fragment_habit_summary_0".equals(tag)) {
					return new FragmentHabitDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_habit_summary is invalid. Received: " + tag);
			}
			case  41: {
				if ("layout/fragment_habit_user_tile_0".equals(tag)) {
					return new HabitTaskCardBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_habit_user_tile is invalid. Received: " + tag);
			}
			case  42: {
				if ("layout/fragment_habit_user_tile_edit_0".equals(tag)) {
					return new HabitTaskEditBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_habit_user_tile_edit is invalid. Received: " + tag);
			}
			case  43: {
				if ("layout/fragment_health_connect_0".equals(tag)) {
					return new SettingsScrollBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_health_connect is invalid. Received: " + tag);
			}
			case  44: {
				if ("layout/fragment_health_connect_setup_0".equals(tag)) {
					return new SummaryCardBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_health_connect_setup is invalid. Received: " + tag);
			}
			// Shared with R.layout.list_with_banner, so a list_with_banner view tagged anything
			// but layout/fragment_home_0 throws the fragment_home error here.
			case  45: {
				if ("layout/fragment_home_0".equals(tag)) {
					return new ListWithBannerBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
			}
			case  46: {
				if ("layout/fragment_info_0".equals(tag)) {
					return new StatsGridScrollBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
			}
			case  47: {
				if ("layout/fragment_invite_friends_0".equals(tag)) {
					return new ScrollButtonPanelBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_invite_friends is invalid. Received: " + tag);
			}
			case  48: {
				if ("layout/fragment_level_details_0".equals(tag)) {
					return new LevelLogBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_level_details is invalid. Received: " + tag);
			}
			case  49: {
				if ("layout/fragment_logs_0".equals(tag)) {
					return new ErrorStateListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_logs is invalid. Received: " + tag);
			}
			// The last id of the first block: (50 - 1) / 50 is 0, so id 50 stays in this method
			// rather than moving to the next one.
			case  50: {
				if ("layout/fragment_notification_setup_0".equals(tag)) {
					return new FragmentNotificationSetupBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_notification_setup is invalid. Received: " + tag);
			}
		}
		// Reached only for an internalId with no case from 1 to 50. Since getDataBinder sends only
		// 1 to 50 here and every one of them has a case, it does not reach this line.
		return null;
	}

	/**
	 * Same tag-check pattern for internal ids 51 to 100, the block chosen when (internalId - 1) /
	 * 50 is 1. For example, id 51 gives 50 / 50 = 1 and id 100 gives 99 / 50 = 1.
	 */
	private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
			int internalId, Object tag) {
		switch(internalId) {
			// The first id of this block; its key, 2131558809, directly follows that of id 50.
			case  51: {
				if ("layout/fragment_page_0".equals(tag)) {
					return new FragmentPageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
			}
			case  52: {
				if ("layout/fragment_play_video_0".equals(tag)) {
					return new VideoPlayerBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_play_video is invalid. Received: " + tag);
			}
			case  53: {
				if ("layout/fragment_points_0".equals(tag)) {
					return new LevelFragmentBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_points is invalid. Received: " + tag);
			}
			case  54: {
				if ("layout/fragment_post_workout_0".equals(tag)) {
					return new FormScreenBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_post_workout is invalid. Received: " + tag);
			}
			case  55: {
				if ("layout/fragment_profile_photo_0".equals(tag)) {
					return new UserCardBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_profile_photo is invalid. Received: " + tag);
			}
			case  56: {
				if ("layout/fragment_progress_diagram_0".equals(tag)) {
					return new ChartFragmentBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_progress_diagram is invalid. Received: " + tag);
			}
			case  57: {
				if ("layout/fragment_progress_emoji_0".equals(tag)) {
					return new ButtonGroupBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_progress_emoji is invalid. Received: " + tag);
			}
			case  58: {
				if ("layout/fragment_progress_emoji_details_0".equals(tag)) {
					return new ToggleScreenImplBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_progress_emoji_details is invalid. Received: " + tag);
			}
			case  59: {
				if ("layout/fragment_progress_numeric_0".equals(tag)) {
					return new ButtonsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_progress_numeric is invalid. Received: " + tag);
			}
			case  60: {
				if ("layout/fragment_progress_numeric_details_0".equals(tag)) {
					return new WorkoutSetupBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_progress_numeric_details is invalid. Received: " + tag);
			}
			case  61: {
				if ("layout/fragment_progress_photo_0".equals(tag)) {
					return new ButtonPanelBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_progress_photo is invalid. Received: " + tag);
			}
			case  62: {
				if ("layout/fragment_progress_photo_details_0".equals(tag)) {
					return new ListContainerBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_progress_photo_details is invalid. Received: " + tag);
			}
			case  63: {
				if ("layout/fragment_progress_tip_0".equals(tag)) {
					return new ToggleButtonsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_progress_tip is invalid. Received: " + tag);
			}
			case  64: {
				if ("layout/fragment_qr_code_0".equals(tag)) {
					return new FragmentQrCodeBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
			}
			case  65: {
				if ("layout/fragment_replace_exercise_0".equals(tag)) {
					return new FragmentReplaceExerciseBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_replace_exercise is invalid. Received: " + tag);
			}
			case  66: {
				if ("layout/fragment_schedule_logging_0".equals(tag)) {
					return new FragmentHabitListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_schedule_logging is invalid. Received: " + tag);
			}
			case  67: {
				if ("layout/fragment_section_feedback_0".equals(tag)) {
					return new RecyclerListBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_section_feedback is invalid. Received: " + tag);
			}
			case  68: {
				if ("layout/fragment_select_goal_0".equals(tag)) {
					return new ChipGroupBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_select_goal is invalid. Received: " + tag);
			}
			case  69: {
				if ("layout/fragment_select_metrics_0".equals(tag)) {
					return new ListPanelBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_select_metrics is invalid. Received: " + tag);
			}
			case  70: {
				if ("layout/fragment_share_workouts_0".equals(tag)) {
					return new RefreshableListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_share_workouts is invalid. Received: " + tag);
			}
			case  71: {
				if ("layout/fragment_shared_workouts_0".equals(tag)) {
					return new ShareSheetContentBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_shared_workouts is invalid. Received: " + tag);
			}
			case  72: {
				if ("layout/fragment_shared_workouts_add_0".equals(tag)) {
					return new ChipFilterBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_shared_workouts_add is invalid. Received: " + tag);
			}
			case  73: {
				if ("layout/fragment_shared_workouts_confirmation_0".equals(tag)) {
					return new ImageTextBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_shared_workouts_confirmation is invalid. Received: " + tag);
			}
			case  74: {
				if ("layout/fragment_show_image_0".equals(tag)) {
					return new ZoomImageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_show_image is invalid. Received: " + tag);
			}
			case  75: {
				if ("layout/fragment_single_survey_0".equals(tag)) {
					return new FragmentContainerBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_single_survey is invalid. Received: " + tag);
			}
			// Its key, 2131558835, is one more than the key skipped between ids 75 and 76. The
			// internal ids stay consecutive even where the layout ids do not.
			case  76: {
				if ("layout/fragment_strength_progress_0".equals(tag)) {
					return new FragmentStrengthProgressBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_strength_progress is invalid. Received: " + tag);
			}
			case  77: {
				if ("layout/fragment_strength_progress_diagram_0".equals(tag)) {
					return new ChartBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_strength_progress_diagram is invalid. Received: " + tag);
			}
			case  78: {
				if ("layout/fragment_survey_carousel_0".equals(tag)) {
					return new TabPagerBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_survey_carousel is invalid. Received: " + tag);
			}
			case  79: {
				if ("layout/fragment_today_streaks_0".equals(tag)) {
					return new StreakItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_today_streaks is invalid. Received: " + tag);
			}
			case  80: {
				if ("layout/fragment_user_level_details_0".equals(tag)) {
					return new LevelLogItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_user_level_details is invalid. Received: " + tag);
			}
			case  81: {
				if ("layout/fragment_web_view_0".equals(tag)) {
					return new WebContentBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
			}
			case  82: {
				if ("layout/fragment_workout_controller_0".equals(tag)) {
					return new StatusPanelBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_controller is invalid. Received: " + tag);
			}
			case  83: {
				if ("layout/fragment_workout_controller_portrait_0".equals(tag)) {
					return new ProgressActionsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_controller_portrait is invalid. Received: " + tag);
			}
			case  84: {
				if ("layout/fragment_workout_exercise_detailed_info_0".equals(tag)) {
					return new ExerciseDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_exercise_detailed_info is invalid. Received: " + tag);
			}
			case  85: {
				if ("layout/fragment_workout_exercise_details_0".equals(tag)) {
					return new ExerciseItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_exercise_details is invalid. Received: " + tag);
			}
			case  86: {
				if ("layout/fragment_workout_exercise_details_portrait_0".equals(tag)) {
					return new ExerciseDetailBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_exercise_details_portrait is invalid. Received: " + tag);
			}
			case  87: {
				if ("layout/fragment_workout_exercises_list_0".equals(tag)) {
					return new ListOnlyBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_exercises_list is invalid. Received: " + tag);
			}
			case  88: {
				if ("layout/fragment_workout_landscape_0".equals(tag)) {
					return new MultiPaneBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_landscape is invalid. Received: " + tag);
			}
			case  89: {
				if ("layout/fragment_workout_portrait_0".equals(tag)) {
					return new ContainerFragmentsBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_portrait is invalid. Received: " + tag);
			}
			case  90: {
				if ("layout/fragment_workout_preview_0".equals(tag)) {
					return new ListErrorBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_preview is invalid. Received: " + tag);
			}
			case  91: {
				if ("layout/fragment_workout_summary_0".equals(tag)) {
					return new FragmentWorkoutSummaryBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_summary is invalid. Received: " + tag);
			}
			case  92: {
				if ("layout/fragment_workout_title_0".equals(tag)) {
					return new ProgressSectionBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workout_title is invalid. Received: " + tag);
			}
			case  93: {
				if ("layout/fragment_workouts_0".equals(tag)) {
					return new TabbedPagerBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workouts is invalid. Received: " + tag);
			}
			case  94: {
				if ("layout/fragment_workouts_program_0".equals(tag)) {
					return new SwipeListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_workouts_program is invalid. Received: " + tag);
			}
			// The first item_view layout. Its key is 2131559160, far past the 2131558854 of id 94,
			// while the internal id is simply the next one.
			case  95: {
				if ("layout/item_view_calendar_day_0".equals(tag)) {
					return new IconLabelBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_calendar_day is invalid. Received: " + tag);
			}
			case  96: {
				if ("layout/item_view_delta_set_feedback_0".equals(tag)) {
					return new ExerciseEntryItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_delta_set_feedback is invalid. Received: " + tag);
			}
			case  97: {
				if ("layout/item_view_display_row_0".equals(tag)) {
					return new CountItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_display_row is invalid. Received: " + tag);
			}
			case  98: {
				if ("layout/item_view_display_row_coach_notes_0".equals(tag)) {
					return new LabelRowViewBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_display_row_coach_notes is invalid. Received: " + tag);
			}
			case  99: {
				if ("layout/item_view_divider_0".equals(tag)) {
					return new SpacerBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_divider is invalid. Received: " + tag);
			}
			// The last id of this block: (100 - 1) / 50 is 1, so 100 stays here and 101 moves to
			// the third method.
			case  100: {
				if ("layout/item_view_exercise_preview_0".equals(tag)) {
					return new CardBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_exercise_preview is invalid. Received: " + tag);
			}
		}
		// Reached only for an internalId with no case from 51 to 100. getDataBinder sends only 51
		// to 100 here, and each has a case above.
		return null;
	}

	/**
	 * Handles internal ids 101 to 138. getDataBinder sends ids 101 to 150 here, but the cases stop
	 * at 138, the highest value in layoutIdByResource. An id from 139 to 150 would skip every case
	 * and return null, so a layout added with such an id needs its case written here.
	 */
	private final ViewDataBinding createThirdGroupBinding(DataBindingComponent component, View view,
			int internalId, Object tag) {
		switch(internalId) {
			// (101 - 1) / 50 is 2, which is what routes this first id of the block here.
			case  101: {
				if ("layout/item_view_explore_0".equals(tag)) {
					return new CardItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_explore is invalid. Received: " + tag);
			}
			case  102: {
				if ("layout/item_view_freemium_workout_0".equals(tag)) {
					return new ItemViewFreemiumWorkoutBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_freemium_workout is invalid. Received: " + tag);
			}
			case  103: {
				if ("layout/item_view_habit_card_small_0".equals(tag)) {
					return new ItemViewHabitCardSmallBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_habit_card_small is invalid. Received: " + tag);
			}
			case  104: {
				if ("layout/item_view_media_0".equals(tag)) {
					return new TimestampItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_media is invalid. Received: " + tag);
			}
			case  105: {
				if ("layout/item_view_message_goal_completed_0".equals(tag)) {
					return new HabitItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_goal_completed is invalid. Received: " + tag);
			}
			case  106: {
				if ("layout/item_view_message_interim_coach_0".equals(tag)) {
					return new ReceivedMessageBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_interim_coach is invalid. Received: " + tag);
			}
			case  107: {
				if ("layout/item_view_message_moment_0".equals(tag)) {
					return new MomentMessageBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_moment is invalid. Received: " + tag);
			}
			case  108: {
				if ("layout/item_view_message_notification_0".equals(tag)) {
					return new NotificationItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_notification is invalid. Received: " + tag);
			}
			case  109: {
				if ("layout/item_view_message_received_0".equals(tag)) {
					return new ReceivedMessageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_received is invalid. Received: " + tag);
			}
			case  110: {
				if ("layout/item_view_message_received_image_0".equals(tag)) {
					return new ReceivedImageItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_received_image is invalid. Received: " + tag);
			}
			case  111: {
				if ("layout/item_view_message_received_video_0".equals(tag)) {
					return new VideoMessageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_received_video is invalid. Received: " + tag);
			}
			case  112: {
				if ("layout/item_view_message_sent_0".equals(tag)) {
					return new SentMessageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_sent is invalid. Received: " + tag);
			}
			case  113: {
				if ("layout/item_view_message_sent_image_0".equals(tag)) {
					return new SentImageItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_sent_image is invalid. Received: " + tag);
			}
			case  114: {
				if ("layout/item_view_message_sent_video_0".equals(tag)) {
					return new SentVideoBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_sent_video is invalid. Received: " + tag);
			}
			case  115: {
				if ("layout/item_view_message_workout_summary_0".equals(tag)) {
					return new WorkoutSummaryBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_message_workout_summary is invalid. Received: " + tag);
			}
			case  116: {
				if ("layout/item_view_metric_frequency_0".equals(tag)) {
					return new ToggleGroupBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_metric_frequency is invalid. Received: " + tag);
			}
			case  117: {
				if ("layout/item_view_navigation_row_0".equals(tag)) {
					return new HabitCoachCardBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_navigation_row is invalid. Received: " + tag);
			}
			case  118: {
				if ("layout/item_view_navigation_row_with_graph_0".equals(tag)) {
					return new FragmentChartBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_navigation_row_with_graph is invalid. Received: " + tag);
			}
			case  119: {
				if ("layout/item_view_personal_best_0".equals(tag)) {
					return new HabitSummaryBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_personal_best is invalid. Received: " + tag);
			}
			case  120: {
				if ("layout/item_view_points_details_0".equals(tag)) {
					return new SummaryRowBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_points_details is invalid. Received: " + tag);
			}
			case  121: {
				if ("layout/item_view_points_earned_0".equals(tag)) {
					return new HeaderRowBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_points_earned is invalid. Received: " + tag);
			}
			case  122: {
				if ("layout/item_view_progress_emoji_0".equals(tag)) {
					return new BarChartCardBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_progress_emoji is invalid. Received: " + tag);
			}
			case  123: {
				if ("layout/item_view_progress_no_log_0".equals(tag)) {
					return new ButtonRowBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_progress_no_log is invalid. Received: " + tag);
			}
			case  124: {
				if ("layout/item_view_progress_numeric_0".equals(tag)) {
					return new ProgressChartViewBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_progress_numeric is invalid. Received: " + tag);
			}
			case  125: {
				if ("layout/item_view_progress_photo_0".equals(tag)) {
					return new ItemListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_progress_photo is invalid. Received: " + tag);
			}
			case  126: {
				if ("layout/item_view_radio_button_row_0".equals(tag)) {
					return new RadioItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_radio_button_row is invalid. Received: " + tag);
			}
			case  127: {
				if ("layout/item_view_section_header_0".equals(tag)) {
					return new DetailItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_section_header is invalid. Received: " + tag);
			}
			case  128: {
				if ("layout/item_view_section_subheader_0".equals(tag)) {
					return new ItemViewSectionSubheaderBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_section_subheader is invalid. Received: " + tag);
			}
			case  129: {
				if ("layout/item_view_selection_row_0".equals(tag)) {
					return new StatItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_selection_row is invalid. Received: " + tag);
			}
			case  130: {
				if ("layout/item_view_text_row_0".equals(tag)) {
					return new SingleTextBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_text_row is invalid. Received: " + tag);
			}
			case  131: {
				if ("layout/item_view_workout_log_0".equals(tag)) {
					return new ChartItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_view_workout_log is invalid. Received: " + tag);
			}
			// The key jumps from 2131559196 for id 131 to 2131559202 here, with no break in
			// internal ids.
			case  132: {
				if ("layout/list_item_exercise_0".equals(tag)) {
					return new ExerciseEntryBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for list_item_exercise is invalid. Received: " + tag);
			}
			case  133: {
				if ("layout/list_item_exercise_header_0".equals(tag)) {
					return new ExerciseEntryBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for list_item_exercise_header is invalid. Received: " + tag);
			}
			case  134: {
				if ("layout/list_item_exercise_portrait_0".equals(tag)) {
					return new ExerciseEntryBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for list_item_exercise_portrait is invalid. Received: " + tag);
			}
			case  135: {
				if ("layout/list_item_level_0".equals(tag)) {
					return new LevelLogItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for list_item_level is invalid. Received: " + tag);
			}
			case  136: {
				if ("layout/list_item_level_header_0".equals(tag)) {
					return new CounterItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for list_item_level_header is invalid. Received: " + tag);
			}
			case  137: {
				if ("layout/list_item_step_0".equals(tag)) {
					return new HabitStepBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for list_item_step is invalid. Received: " + tag);
			}
			// The highest internal id. Its key, 2131559261, is the last entry in
			// layoutIdByResource and its tag is the last in LayoutTagLookup.
			case  138: {
				if ("layout/nav_drawer_header_0".equals(tag)) {
					return new UserCardBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for nav_drawer_header is invalid. Received: " + tag);
			}
		}
		// Reached for 139 to 150 or any other id without a case. No key in layoutIdByResource maps
		// to such an id, so getDataBinder does not reach it either.
		return null;
	}

	/**
	 * Returns null when layoutId is not a key of layoutIdByResource, without looking at the view,
	 * so an unknown layout never throws here. For a known layout the view must have a non-null
	 * tag. The chosen create method then either returns the binding or throws on a tag mismatch.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// A missing key reads as 0 from SparseIntArray.get, and the next check rejects it.
		int internalId = layoutIdByResource.get(layoutId);
		if(internalId > 0) {
			// The tag is read and checked before a group is chosen, so a null tag fails the same
			// way for every known layout.
			Object tag = view.getTag();
			if(tag == null) {
				// Thrown only for a layout found in the table. A view of an unknown layout with no
				// tag reaches the final return null instead.
				throw new RuntimeException("view must have a tag");
			}
			// Internal ids are dispatched in groups of 50 per helper method
			switch((internalId - 1) / 50) {
				case 0: {
					return createFirstGroupBinding(component, view, internalId, tag);
				}
				case 1: {
					return createSecondGroupBinding(component, view, internalId, tag);
				}
				case 2: {
					return createThirdGroupBinding(component, view, internalId, tag);
				}
			}
		}
		// Reached for an unknown layout id, and also for an internal id above 150, since a
		// quotient of 3 or more has no case. No value in layoutIdByResource is that high.
		return null;
	}

	/**
	 * Overload for a layout with several root views. A null or empty array gives null at once. For
	 * a known layout it only checks that the first view has a tag and throws if not. Every path
	 * that does not throw returns null, since no case here builds a binding from more than one
	 * view.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		if(views == null || views.length == 0) {
			return null;
		}
		// The lookup comes after the length check, so views[0] below is always in range.
		int internalId = layoutIdByResource.get(layoutId);
		if(internalId > 0) {
			// Only the first view's tag is read; tags on the other views are not checked.
			Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		// Known and unknown layouts alike end here once the tag check has passed or been skipped.
		return null;
	}

	/**
	 * Maps a tag string such as layout/fragment_home_0 to its layout id, 2131558803 for that tag,
	 * which getDataBinder turns into internal id 45. A null tag returns 0 before the table is
	 * touched. An unknown tag also gives 0, because HashMap.get returns null and the conditional
	 * turns that into 0 rather than unboxing null, which would throw NullPointerException. Only
	 * the 138 tags ending in _0 listed below are known.
	 */
	@Override
	public int getLayoutId(String tag) {
		// Returning early also means a null tag does not trigger LayoutTagLookup's initialization.
		if (tag == null) {
			return 0;
		}
		// The first access to LayoutTagLookup.layoutIdByTag runs that class's static initializer,
		// so its 138 entries are built on the first non-null lookup, not when this mapper's class
		// loads. The JVM runs a class initializer once, and threads that meet it mid-run wait for
		// it to finish.
		Integer tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * This module keeps no table of variable names, so no variable id has a name to give.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		// Returns null for every localId, 0 and negative values included, so a caller asking this
		// mapper for a variable name never gets one.
		return null;
	}

	// Maps layout tags to their layout resource ids
	private static abstract class LayoutTagLookup {
		/**
		 * Keys are the exact tag strings the create methods compare against. Values are the same
		 * layout ids used as keys in layoutIdByResource, so tag, then id, then internal id lands
		 * on the case that accepts that tag. As a nested class, its static initializer runs on
		 * first access rather than with the outer class. The 138 is only a starting capacity; the
		 * HashMap resizes once its load factor is passed.
		 */
		static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(138);

		static {
			// Entries follow the internal id order of layoutIdByResource: this first value,
			// 2131558428, maps to internal id 1 there and is checked by case 1.
			layoutIdByTag.put("layout/activity_main_0", 2131558428);
			layoutIdByTag.put("layout/banner_0", 2131558434);
			layoutIdByTag.put("layout/calendar_month_header_0", 2131558638);
			layoutIdByTag.put("layout/dialog_fragment_continue_workout_0", 2131558750);
			layoutIdByTag.put("layout/dialog_fragment_invite_friends_0", 2131558751);
			layoutIdByTag.put("layout/dialog_fragment_notifications_0", 2131558752);
			layoutIdByTag.put("layout/fragment_account_settings_0", 2131558765);
			layoutIdByTag.put("layout/fragment_add_media_0", 2131558766);
			layoutIdByTag.put("layout/fragment_add_new_exercise_0", 2131558767);
			layoutIdByTag.put("layout/fragment_app_feedback_0", 2131558768);
			layoutIdByTag.put("layout/fragment_app_feedback_bug_0", 2131558769);
			layoutIdByTag.put("layout/fragment_app_feedback_feature_0", 2131558770);
			layoutIdByTag.put("layout/fragment_app_setup_0", 2131558771);
			layoutIdByTag.put("layout/fragment_bottom_sheet_image_source_0", 2131558772);
			layoutIdByTag.put("layout/fragment_bottom_sheet_message_error_0", 2131558773);
			layoutIdByTag.put("layout/fragment_bottom_sheet_message_long_press_0", 2131558774);
			layoutIdByTag.put("layout/fragment_calendar_0", 2131558775);
			layoutIdByTag.put("layout/fragment_celebration_achievements_0", 2131558776);
			layoutIdByTag.put("layout/fragment_chat_media_0", 2131558777);
			layoutIdByTag.put("layout/fragment_chat_message_0", 2131558778);
			layoutIdByTag.put("layout/fragment_chat_title_0", 2131558779);
			layoutIdByTag.put("layout/fragment_chat_upsell_0", 2131558780);
			layoutIdByTag.put("layout/fragment_community_0", 2131558781);
			layoutIdByTag.put("layout/fragment_compose_view_0", 2131558782);
			layoutIdByTag.put("layout/fragment_delta_set_feedback_0", 2131558783);
			layoutIdByTag.put("layout/fragment_edit_bottom_sheet_0", 2131558784);
			layoutIdByTag.put("layout/fragment_edit_set_bottom_sheet_0", 2131558785);
			layoutIdByTag.put("layout/fragment_error_state_0", 2131558786);
			layoutIdByTag.put("layout/fragment_exercise_preview_0", 2131558787);
			layoutIdByTag.put("layout/fragment_exercise_progress_0", 2131558788);
			layoutIdByTag.put("layout/fragment_exercise_progress_details_0", 2131558789);
			layoutIdByTag.put("layout/fragment_explore_card_0", 2131558790);
			layoutIdByTag.put("layout/fragment_feedback_request_0", 2131558791);
			layoutIdByTag.put("layout/fragment_finish_setup_0", 2131558792);
			layoutIdByTag.put("layout/fragment_goal_progress_0", 2131558793);
			layoutIdByTag.put("layout/fragment_goal_reason_0", 2131558794);
			layoutIdByTag.put("layout/fragment_habit_coach_tile_0", 2131558795);
			layoutIdByTag.put("layout/fragment_habit_details_0", 2131558796);
			layoutIdByTag.put("layout/fragment_habit_steps_0", 2131558797);
			layoutIdByTag.put("layout/fragment_habit_summary_0", 2131558798);
			layoutIdByTag.put("layout/fragment_habit_user_tile_0", 2131558799);
			layoutIdByTag.put("layout/fragment_habit_user_tile_edit_0", 2131558800);
			layoutIdByTag.put("layout/fragment_health_connect_0", 2131558801);
			layoutIdByTag.put("layout/fragment_health_connect_setup_0", 2131558802);
			layoutIdByTag.put("layout/fragment_home_0", 2131558803);
			layoutIdByTag.put("layout/fragment_info_0", 2131558804);
			layoutIdByTag.put("layout/fragment_invite_friends_0", 2131558805);
			layoutIdByTag.put("layout/fragment_level_details_0", 2131558806);
			layoutIdByTag.put("layout/fragment_logs_0", 2131558807);
			layoutIdByTag.put("layout/fragment_notification_setup_0", 2131558808);
			layoutIdByTag.put("layout/fragment_page_0", 2131558809);
			layoutIdByTag.put("layout/fragment_play_video_0", 2131558810);
			layoutIdByTag.put("layout/fragment_points_0", 2131558811);
			layoutIdByTag.put("layout/fragment_post_workout_0", 2131558812);
			layoutIdByTag.put("layout/fragment_profile_photo_0", 2131558813);
			layoutIdByTag.put("layout/fragment_progress_diagram_0", 2131558814);
			layoutIdByTag.put("layout/fragment_progress_emoji_0", 2131558815);
			layoutIdByTag.put("layout/fragment_progress_emoji_details_0", 2131558816);
			layoutIdByTag.put("layout/fragment_progress_numeric_0", 2131558817);
			layoutIdByTag.put("layout/fragment_progress_numeric_details_0", 2131558818);
			layoutIdByTag.put("layout/fragment_progress_photo_0", 2131558819);
			layoutIdByTag.put("layout/fragment_progress_photo_details_0", 2131558820);
			layoutIdByTag.put("layout/fragment_progress_tip_0", 2131558821);
			layoutIdByTag.put("layout/fragment_qr_code_0", 2131558822);
			layoutIdByTag.put("layout/fragment_replace_exercise_0", 2131558823);
			layoutIdByTag.put("layout/fragment_schedule_logging_0", 2131558824);
			layoutIdByTag.put("layout/fragment_section_feedback_0", 2131558825);
			layoutIdByTag.put("layout/fragment_select_goal_0", 2131558826);
			layoutIdByTag.put("layout/fragment_select_metrics_0", 2131558827);
			layoutIdByTag.put("layout/fragment_share_workouts_0", 2131558828);
			layoutIdByTag.put("layout/fragment_shared_workouts_0", 2131558829);
			layoutIdByTag.put("layout/fragment_shared_workouts_add_0", 2131558830);
			layoutIdByTag.put("layout/fragment_shared_workouts_confirmation_0", 2131558831);
			layoutIdByTag.put("layout/fragment_show_image_0", 2131558832);
			layoutIdByTag.put("layout/fragment_single_survey_0", 2131558833);
			// fragment_strength_progress_0 gets 2131558835, which layoutIdByResource maps to 76.
			// The value 2131558834 appears nowhere in this table, matching the gap in keys there.
			layoutIdByTag.put("layout/fragment_strength_progress_0", 2131558835);
			layoutIdByTag.put("layout/fragment_strength_progress_diagram_0", 2131558836);
			layoutIdByTag.put("layout/fragment_survey_carousel_0", 2131558837);
			layoutIdByTag.put("layout/fragment_today_streaks_0", 2131558838);
			layoutIdByTag.put("layout/fragment_user_level_details_0", 2131558839);
			layoutIdByTag.put("layout/fragment_web_view_0", 2131558840);
			layoutIdByTag.put("layout/fragment_workout_controller_0", 2131558842);
			layoutIdByTag.put("layout/fragment_workout_controller_portrait_0", 2131558843);
			layoutIdByTag.put("layout/fragment_workout_exercise_detailed_info_0", 2131558844);
			layoutIdByTag.put("layout/fragment_workout_exercise_details_0", 2131558845);
			layoutIdByTag.put("layout/fragment_workout_exercise_details_portrait_0", 2131558846);
			layoutIdByTag.put("layout/fragment_workout_exercises_list_0", 2131558847);
			layoutIdByTag.put("layout/fragment_workout_landscape_0", 2131558848);
			layoutIdByTag.put("layout/fragment_workout_portrait_0", 2131558849);
			layoutIdByTag.put("layout/fragment_workout_preview_0", 2131558850);
			layoutIdByTag.put("layout/fragment_workout_summary_0", 2131558851);
			layoutIdByTag.put("layout/fragment_workout_title_0", 2131558852);
			layoutIdByTag.put("layout/fragment_workouts_0", 2131558853);
			layoutIdByTag.put("layout/fragment_workouts_program_0", 2131558854);
			// The item_view tags start at 2131559160. That value maps to internal id 95, which the
			// second create method handles since (95 - 1) / 50 is 1.
			layoutIdByTag.put("layout/item_view_calendar_day_0", 2131559160);
			layoutIdByTag.put("layout/item_view_delta_set_feedback_0", 2131559161);
			layoutIdByTag.put("layout/item_view_display_row_0", 2131559162);
			layoutIdByTag.put("layout/item_view_display_row_coach_notes_0", 2131559163);
			layoutIdByTag.put("layout/item_view_divider_0", 2131559164);
			layoutIdByTag.put("layout/item_view_exercise_preview_0", 2131559165);
			layoutIdByTag.put("layout/item_view_explore_0", 2131559166);
			layoutIdByTag.put("layout/item_view_freemium_workout_0", 2131559167);
			layoutIdByTag.put("layout/item_view_habit_card_small_0", 2131559168);
			layoutIdByTag.put("layout/item_view_media_0", 2131559169);
			layoutIdByTag.put("layout/item_view_message_goal_completed_0", 2131559170);
			layoutIdByTag.put("layout/item_view_message_interim_coach_0", 2131559171);
			layoutIdByTag.put("layout/item_view_message_moment_0", 2131559172);
			layoutIdByTag.put("layout/item_view_message_notification_0", 2131559173);
			layoutIdByTag.put("layout/item_view_message_received_0", 2131559174);
			layoutIdByTag.put("layout/item_view_message_received_image_0", 2131559175);
			layoutIdByTag.put("layout/item_view_message_received_video_0", 2131559176);
			layoutIdByTag.put("layout/item_view_message_sent_0", 2131559177);
			layoutIdByTag.put("layout/item_view_message_sent_image_0", 2131559178);
			layoutIdByTag.put("layout/item_view_message_sent_video_0", 2131559179);
			layoutIdByTag.put("layout/item_view_message_workout_summary_0", 2131559180);
			layoutIdByTag.put("layout/item_view_metric_frequency_0", 2131559181);
			layoutIdByTag.put("layout/item_view_navigation_row_0", 2131559182);
			layoutIdByTag.put("layout/item_view_navigation_row_with_graph_0", 2131559183);
			layoutIdByTag.put("layout/item_view_personal_best_0", 2131559184);
			layoutIdByTag.put("layout/item_view_points_details_0", 2131559185);
			layoutIdByTag.put("layout/item_view_points_earned_0", 2131559186);
			layoutIdByTag.put("layout/item_view_progress_emoji_0", 2131559187);
			layoutIdByTag.put("layout/item_view_progress_no_log_0", 2131559188);
			layoutIdByTag.put("layout/item_view_progress_numeric_0", 2131559189);
			layoutIdByTag.put("layout/item_view_progress_photo_0", 2131559190);
			layoutIdByTag.put("layout/item_view_radio_button_row_0", 2131559191);
			layoutIdByTag.put("layout/item_view_section_header_0", 2131559192);
			layoutIdByTag.put("layout/item_view_section_subheader_0", 2131559193);
			layoutIdByTag.put("layout/item_view_selection_row_0", 2131559194);
			layoutIdByTag.put("layout/item_view_text_row_0", 2131559195);
			layoutIdByTag.put("layout/item_view_workout_log_0", 2131559196);
			// list_item_exercise_0 gets 2131559202, which maps to internal id 132 in the third
			// create method; 2131559197 to 2131559201 have no tag here.
			layoutIdByTag.put("layout/list_item_exercise_0", 2131559202);
			layoutIdByTag.put("layout/list_item_exercise_header_0", 2131559203);
			layoutIdByTag.put("layout/list_item_exercise_portrait_0", 2131559204);
			layoutIdByTag.put("layout/list_item_level_0", 2131559205);
			layoutIdByTag.put("layout/list_item_level_header_0", 2131559206);
			layoutIdByTag.put("layout/list_item_step_0", 2131559207);
			// The last tag, 2131559261, maps to internal id 138 and UserCardBindingImpl. A tag
			// added here without matching entries in layoutIdByResource and a create method would
			// make getLayoutId return an id that getDataBinder answers with null.
			layoutIdByTag.put("layout/nav_drawer_header_0", 2131559261);
		}
	}
}
