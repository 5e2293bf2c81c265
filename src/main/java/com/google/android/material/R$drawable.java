/*
 * Holds the integer IDs of drawable resources as public static final int fields on one final
 * class, each named after its drawable. Most fields carry their value inline, which makes them
 * compile-time constants that javac copies into every class that reads them. A few are declared
 * blank and filled in by the static initializer at the bottom, so other classes read those fields
 * from this class at run time, after it has been initialized. There are no methods, and nothing
 * changes these fields once class initialization completes.
 */
package com.google.android.material;

/**
 * The class is final and has no instance fields. Because it declares no constructor, the default
 * public one remains, but an instance carries no state of its own.
 */
public final class R$drawable
        {
                /**
                 * Every value in this class starts with 0x7f07. Android packs a package byte, a
                 * type byte and a 16-bit entry index into each resource ID, so this field's entry
                 * index is 0x0006, that is 6. Across the class the values rise in the same order
                 * as the names sort.
                 */
                public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
                public static final int abc_action_bar_item_background_material = 0x7f070007;
                public static final int abc_btn_borderless_material = 0x7f070008;
                public static final int abc_btn_check_material = 0x7f070009;
                public static final int abc_btn_check_material_anim = 0x7f07000a;
                public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
                public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
                public static final int abc_btn_colored_material = 0x7f07000d;
                public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
                public static final int abc_btn_radio_material = 0x7f07000f;
                public static final int abc_btn_radio_material_anim = 0x7f070010;
                public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
                public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
                public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
                public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
                public static final int abc_cab_background_internal_bg = 0x7f070015;
                public static final int abc_cab_background_top_material = 0x7f070016;
                public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
                public static final int abc_control_background_material = 0x7f070018;
                public static final int abc_dialog_material_background = 0x7f070019;
                public static final int abc_edit_text_material = 0x7f07001a;
                public static final int abc_ic_ab_back_material = 0x7f07001b;
                public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
                public static final int abc_ic_clear_material = 0x7f07001d;
                public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
                public static final int abc_ic_go_search_api_material = 0x7f07001f;
                public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
                public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
                public static final int abc_ic_menu_overflow_material = 0x7f070022;
                public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
                public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
                public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
                public static final int abc_ic_search_api_material = 0x7f070026;
                public static final int abc_ic_voice_search_api_material = 0x7f070027;
                /**
                 * The holo_dark and holo_light pairs are separate IDs, so each name refers to its
                 * own drawable. One is not derived from the other by offset.
                 */
                public static final int abc_item_background_holo_dark = 0x7f070028;
                public static final int abc_item_background_holo_light = 0x7f070029;
                public static final int abc_list_divider_material = 0x7f07002a;
                public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
                public static final int abc_list_focused_holo = 0x7f07002c;
                public static final int abc_list_longpressed_holo = 0x7f07002d;
                public static final int abc_list_pressed_holo_dark = 0x7f07002e;
                public static final int abc_list_pressed_holo_light = 0x7f07002f;
                public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
                public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
                public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
                public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
                public static final int abc_list_selector_holo_dark = 0x7f070034;
                public static final int abc_list_selector_holo_light = 0x7f070035;
                public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
                public static final int abc_popup_background_mtrl_mult = 0x7f070037;
                public static final int abc_ratingbar_indicator_material = 0x7f070038;
                public static final int abc_ratingbar_material = 0x7f070039;
                public static final int abc_ratingbar_small_material = 0x7f07003a;
                public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
                public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
                public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
                public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
                public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
                public static final int abc_seekbar_thumb_material = 0x7f070040;
                public static final int abc_seekbar_tick_mark_material = 0x7f070041;
                public static final int abc_seekbar_track_material = 0x7f070042;
                public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
                public static final int abc_spinner_textfield_background_material = 0x7f070044;

                public static final int abc_switch_thumb_material = 0x7f070047;
                public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
                public static final int abc_tab_indicator_material = 0x7f070049;
                public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
                public static final int abc_text_cursor_material = 0x7f07004b;

                public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
                public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
                public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
                public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
                public static final int abc_textfield_search_material = 0x7f070053;
                public static final int abc_vector_test = 0x7f070054;
                public static final int avd_hide_password = 0x7f070058;
                public static final int avd_show_password = 0x7f070059;
                /**
                 * Since these are constant variables, a caller can use them as case labels in a
                 * switch or as annotation element values. Their literal value is baked into the
                 * caller's class file at compile time.
                 */
                public static final int btn_checkbox_checked_mtrl = 0x7f070065;
                public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070066;
                public static final int btn_checkbox_unchecked_mtrl = 0x7f070067;
                public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070068;
                public static final int btn_radio_off_mtrl = 0x7f070069;
                public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07006a;
                public static final int btn_radio_on_mtrl = 0x7f07006b;
                public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006c;
                /**
                 * This field is a blank final with no initializer. Java requires exactly one
                 * assignment to it before class initialization ends, and that assignment happens
                 * in the static block. Because it is not a constant variable, other classes load
                 * it at run time instead of inlining it, and it cannot appear as a switch case
                 * label.
                 */
                public static final int design_bottom_navigation_item_background;
                public static final int design_fab_background = 0x7f07008e;
                public static final int design_ic_visibility = 0x7f07008f;
                public static final int design_ic_visibility_off = 0x7f070090;
                /**
                 * This is also a blank final. The static block assigns it 0x7f070091, which falls
                 * between design_ic_visibility_off (0x7f070090) and design_snackbar_background
                 * (0x7f070092). The numbering therefore still follows name order even though the
                 * value is set elsewhere.
                 */
                public static final int design_password_eye;
                public static final int design_snackbar_background = 0x7f070092;
                /**
                 * The entry index here is 0x019e, which is 414 in decimal, taken from the low 16
                 * bits.
                 */
                public static final int ic_clock_black_24dp = 0x7f07019e;
                public static final int ic_keyboard_black_24dp = 0x7f0701a7;
                public static final int ic_mtrl_checked_circle = 0x7f0701a8;
                public static final int ic_mtrl_chip_checked_black = 0x7f0701a9;
                public static final int ic_mtrl_chip_checked_circle = 0x7f0701aa;
                public static final int ic_mtrl_chip_close_circle = 0x7f0701ab;
                public static final int material_cursor_drawable = 0x7f0701be;
                /**
                 * This field gets 0x7f0701bf in the static block, between material_cursor_drawable
                 * (0x7f0701be) and material_ic_clear_black_24dp (0x7f0701c0).
                 */
                public static final int material_ic_calendar_black_24dp;
                public static final int material_ic_clear_black_24dp = 0x7f0701c0;
                public static final int material_ic_edit_black_24dp;
                public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701c2;
                public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0701c3;
                public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0701c4;
                public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701c5;
                public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701c6;
                public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0701c7;
                public static final int mtrl_dialog_background = 0x7f0701cb;
                /**
                 * This field and the next, along with mtrl_ic_cancel, are assigned in the static
                 * block. Their values are 0x7f0701cc, 0x7f0701cd and 0x7f0701cf. They interleave
                 * with the inline values 0x7f0701ce and 0x7f0701d0 around them.
                 */
                public static final int mtrl_dropdown_arrow;
                public static final int mtrl_ic_arrow_drop_down;
                public static final int mtrl_ic_arrow_drop_up = 0x7f0701ce;
                public static final int mtrl_ic_cancel;
                public static final int mtrl_ic_error = 0x7f0701d0;
                public static final int mtrl_popupmenu_background = 0x7f0701d1;
                public static final int mtrl_popupmenu_background_dark = 0x7f0701d2;
                public static final int mtrl_tabs_default_indicator = 0x7f0701d3;
                /**
                 * This field is assigned 0x7f0701d4 in the static block, one below
                 * notification_action_background (0x7f0701d5).
                 */
                public static final int navigation_empty_icon;
                public static final int notification_action_background = 0x7f0701d5;
                public static final int notification_bg = 0x7f0701d6;
                public static final int notification_bg_low = 0x7f0701d7;
                public static final int notification_bg_low_normal = 0x7f0701d8;
                public static final int notification_bg_low_pressed = 0x7f0701d9;
                public static final int notification_bg_normal = 0x7f0701da;
                public static final int notification_bg_normal_pressed = 0x7f0701db;
                public static final int notification_icon_background = 0x7f0701dc;
                public static final int notification_template_icon_bg = 0x7f0701dd;
                public static final int notification_template_icon_low_bg = 0x7f0701de;
                public static final int notification_tile_bg = 0x7f0701df;
                public static final int notify_panel_notification_icon_bg = 0x7f0701e0;

                /**
                 * These last fields are inline constants, so they are fixed at compile time like
                 * the others declared with a value.
                 */
                public static final int test_custom_background = 0x7f0701f0;
                public static final int tooltip_frame_dark = 0x7f0701f3;
                public static final int tooltip_frame_light = 0x7f0701f4;

                /**
                 * The JVM runs this block once, when the class is first initialized, and it holds
                 * other threads until initialization finishes. Any thread that reads the blank
                 * finals afterwards sees the assigned values. Code inside this class that read one
                 * of them before the matching assignment would see 0, but no code here does that.
                 */
                static
                {
                        // Each blank final is assigned exactly once in this block. Leaving one
                        // out, or assigning one twice, is a compile error. The order of the
                        // assignments does not matter, because none of them reads another field.
                        design_bottom_navigation_item_background = 0x7f07008d;
                        design_password_eye = 0x7f070091;
                        material_ic_calendar_black_24dp = 0x7f0701bf;
                        material_ic_edit_black_24dp = 0x7f0701c1;
                        mtrl_dropdown_arrow = 0x7f0701cc;
                        mtrl_ic_arrow_drop_down = 0x7f0701cd;
                        mtrl_ic_cancel = 0x7f0701cf;
                        // This is the last assignment. Once it runs, initialization completes and
                        // every field in the class holds its final value.
                        navigation_empty_icon = 0x7f0701d4;
                }
        }
