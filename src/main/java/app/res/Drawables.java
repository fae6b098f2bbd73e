/*
 * Holds named int constants in the same layout as the dimension class: literal initializers on
 * some fields and 46 blank finals whose values are supplied by the static initializer at the end.
 * The literal ones are compile-time constants copied into callers at compile time; the others are
 * read from this class at run time, and the first such read runs the initializer. Values rise with
 * the alphabetical order of the names, with gaps inside and between groups, and no two fields
 * share a value.
 */
package app.res;

/**
 * Fields only, with no methods; values are fixed once initialization ends, and final blocks
 * subclassing.
 */
public final class Drawables {
    /**
     * Blank final set to 2131165190 in the static block, the lowest value in this class; the first
     * literal field follows at 2131165191.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = 2131165191;
    /**
     * These three take 2131165194 to 2131165196 from the static block; no field here holds
     * 2131165192 or 2131165193, so the numbers have holes even within a prefix group.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;
    /**
     * Four blank finals, 2131165199 to 2131165202, sit between literal values 2131165198 and
     * 2131165203, so a value's place in the sequence does not tell whether it is literal or
     * assigned in the static block.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;
    /**
     * Static-block values 2131165207 to 2131165209, followed by the literal 2131165210 below.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131165210;
    /**
     * These take 2131165211, 2131165213 and 2131165214; 2131165212 belongs to no field here.
     */
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165215;
    public static final int abc_ic_clear_material = 2131165216;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131165218;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131165221;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131165225;
    public static final int abc_ic_star_black_16dp = 2131165226;
    public static final int abc_ic_star_black_36dp = 2131165227;
    public static final int abc_ic_star_black_48dp = 2131165228;
    public static final int abc_ic_star_half_black_16dp = 2131165229;
    public static final int abc_ic_star_half_black_36dp = 2131165230;
    public static final int abc_ic_star_half_black_48dp = 2131165231;
    public static final int abc_ic_voice_search_api_material = 2131165232;
    public static final int abc_item_background_holo_dark = 2131165244;
    public static final int abc_item_background_holo_light = 2131165245;
    public static final int abc_list_divider_material = 2131165251;
    /**
     * Gets 2131165252 in the static block, directly after abc_list_divider_material at 2131165251.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131165253;
    public static final int abc_list_longpressed_holo = 2131165254;
    public static final int abc_list_pressed_holo_dark = 2131165255;
    public static final int abc_list_pressed_holo_light = 2131165256;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165257;
    public static final int abc_list_selector_background_transition_holo_light = 2131165258;
    public static final int abc_list_selector_disabled_holo_dark = 2131165259;
    public static final int abc_list_selector_disabled_holo_light = 2131165260;
    public static final int abc_list_selector_holo_dark = 2131165261;
    public static final int abc_list_selector_holo_light = 2131165262;
    /**
     * Assigned 2131165263 and 2131165265; 2131165264 is skipped, and the three rating-bar fields
     * below continue at 2131165266.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165269;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165270;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165271;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165272;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165273;
    /**
     * Nine consecutive blank finals, 2131165274 to 2131165282, with 2131165279 unused between the
     * spinner and switch fields.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165283;
    /**
     * The longest run of blank finals, twelve fields from 2131165284 to 2131165295; the literal
     * abc_vector_test follows at 2131165296.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test = 2131165296;
    /**
     * Jump from 2131165296 to 2131165309; 2131165313 is also absent between the checkbox and radio
     * groups.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165309;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165310;
    public static final int btn_checkbox_unchecked_mtrl = 2131165311;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165312;
    public static final int btn_radio_off_mtrl = 2131165314;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165315;
    public static final int btn_radio_on_mtrl = 2131165316;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165317;
    /**
     * Values jump to 2131165438 and then run without holes to 2131165449.
     */
    public static final int notification_action_background = 2131165438;
    public static final int notification_bg = 2131165439;
    public static final int notification_bg_low = 2131165440;
    public static final int notification_bg_low_normal = 2131165441;
    public static final int notification_bg_low_pressed = 2131165442;
    public static final int notification_bg_normal = 2131165443;
    public static final int notification_bg_normal_pressed = 2131165444;
    public static final int notification_icon_background = 2131165445;
    public static final int notification_template_icon_bg = 2131165446;
    public static final int notification_template_icon_low_bg = 2131165447;
    public static final int notification_tile_bg = 2131165448;
    public static final int notify_panel_notification_icon_bg = 2131165449;
    /**
     * The two highest values, 2131165467 and 2131165468, still fit well below int's limit of
     * 2147483647.
     */
    public static final int tooltip_frame_dark = 2131165467;
    public static final int tooltip_frame_light = 2131165468;

    static {
        // Each blank final must be assigned exactly once here or compilation fails. Assignments
        // follow declaration order, though no line reads another field, so reordering changes
        // nothing; code run on the same thread while this class is still initializing would read 0
        // for any field not yet assigned.
        abc_ab_share_pack_mtrl_alpha = 2131165190;
        abc_btn_borderless_material = 2131165194;
        abc_btn_check_material = 2131165195;
        abc_btn_check_material_anim = 2131165196;
        abc_btn_colored_material = 2131165199;
        abc_btn_default_mtrl_shape = 2131165200;
        abc_btn_radio_material = 2131165201;
        abc_btn_radio_material_anim = 2131165202;
        abc_cab_background_internal_bg = 2131165207;
        abc_cab_background_top_material = 2131165208;
        abc_cab_background_top_mtrl_alpha = 2131165209;
        abc_dialog_material_background = 2131165211;
        abc_edit_text_material = 2131165213;
        abc_ic_ab_back_material = 2131165214;
        abc_ic_commit_search_api_mtrl_alpha = 2131165217;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165219;
        abc_ic_menu_cut_mtrl_alpha = 2131165220;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165222;
        abc_ic_menu_selectall_mtrl_alpha = 2131165223;
        abc_ic_menu_share_mtrl_alpha = 2131165224;
        // 2131165252 here slots between the literal 2131165251 and 2131165253 declared near it.
        abc_list_divider_mtrl_alpha = 2131165252;
        abc_menu_hardkey_panel_mtrl_mult = 2131165263;
        abc_popup_background_mtrl_mult = 2131165265;
        abc_ratingbar_indicator_material = 2131165266;
        abc_ratingbar_material = 2131165267;
        abc_ratingbar_small_material = 2131165268;
        abc_seekbar_thumb_material = 2131165274;
        abc_seekbar_tick_mark_material = 2131165275;
        abc_seekbar_track_material = 2131165276;
        abc_spinner_mtrl_am_alpha = 2131165277;
        abc_spinner_textfield_background_material = 2131165278;
        // Switch thumb and track take 2131165280 and 2131165281, right after the spinner fields'
        // 2131165278.
        abc_switch_thumb_material = 2131165280;
        abc_switch_track_mtrl_alpha = 2131165281;
        abc_tab_indicator_material = 2131165282;
        abc_text_cursor_material = 2131165284;
        abc_text_select_handle_left_mtrl_dark = 2131165285;
        abc_text_select_handle_left_mtrl_light = 2131165286;
        abc_text_select_handle_middle_mtrl_dark = 2131165287;
        abc_text_select_handle_middle_mtrl_light = 2131165288;
        abc_text_select_handle_right_mtrl_dark = 2131165289;
        abc_text_select_handle_right_mtrl_light = 2131165290;
        abc_textfield_activated_mtrl_alpha = 2131165291;
        abc_textfield_default_mtrl_alpha = 2131165292;
        abc_textfield_search_activated_mtrl_alpha = 2131165293;
        abc_textfield_search_default_mtrl_alpha = 2131165294;
        // 2131165295 is the highest value set in this block; the literal 2131165296 continues the
        // sequence.
        abc_textfield_search_material = 2131165295;
    }
}
