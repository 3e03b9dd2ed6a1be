package com.moengage.cards.ui;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int indicatorColor = 2130969378;

        private attr() {
        }
    }

    public static final class color {
        public static int moe_black = 2131100858;
        public static int moe_card_background_color = 2131100859;
        public static int moe_card_color_accent = 2131100860;
        public static int moe_card_color_primary = 2131100861;
        public static int moe_card_color_primary_dark = 2131100862;
        public static int moe_card_control_color = 2131100863;
        public static int moe_card_cta_color = 2131100864;
        public static int moe_card_header_color = 2131100865;
        public static int moe_card_message_color = 2131100866;
        public static int moe_card_new_updates_color = 2131100867;
        public static int moe_card_separator_color = 2131100868;
        public static int moe_card_tab_background_selected = 2131100869;
        public static int moe_card_tab_background_unselected = 2131100870;
        public static int moe_card_tab_selected_text_color = 2131100871;
        public static int moe_card_tab_unselected_text_color = 2131100872;
        public static int moe_card_timestamp_color = 2131100873;
        public static int moe_card_toolbar_text_color = 2131100874;
        public static int moe_card_unclicked_indicator_color = 2131100875;
        public static int moe_white = 2131100897;

        private color() {
        }
    }

    public static final class dimen {
        public static int basic_card_horizontal_start_guide = 2131165268;
        public static int moe_card_basic_image_spacing = 2131166138;
        public static int moe_card_content_font_size = 2131166139;
        public static int moe_card_cta_font_size = 2131166140;
        public static int moe_card_header_font_size = 2131166141;
        public static int moe_card_horizontal_spacing_cta = 2131166142;
        public static int moe_card_margin_horizontal = 2131166143;
        public static int moe_card_margin_vertical = 2131166144;
        public static int moe_card_max_button_width = 2131166145;
        public static int moe_card_message_line_spacing = 2131166146;
        public static int moe_card_new_update_font_size = 2131166147;
        public static int moe_card_not_available_font_size = 2131166148;
        public static int moe_card_pin_height = 2131166149;
        public static int moe_card_pin_margin = 2131166150;
        public static int moe_card_pin_margin_top = 2131166151;
        public static int moe_card_pin_width = 2131166152;
        public static int moe_card_separator_height = 2131166153;
        public static int moe_card_separator_margin = 2131166154;
        public static int moe_card_separator_top_margin = 2131166155;
        public static int moe_card_tab_font_size = 2131166156;
        public static int moe_card_time_font_size = 2131166157;
        public static int moe_card_un_clicked_indicator_size = 2131166158;
        public static int moe_card_vertical_end_guide = 2131166159;
        public static int moe_card_vertical_spacing_time = 2131166160;
        public static int moe_card_vertical_start_guide = 2131166161;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int moe_card_empty_inbox = 2131231772;
        public static int moe_card_new_update_button_background = 2131231773;
        public static int moe_card_pin = 2131231774;
        public static int moe_card_placeholder = 2131231775;
        public static int moe_card_tab_selector = 2131231776;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto = 2131296274;

        private font() {
        }
    }

    public static final class id {
        public static int barrier = 2131427492;
        public static int categoryContainer = 2131427564;
        public static int ctaButton = 2131427723;
        public static int feedFragment = 2131427854;
        public static int guideHorizontal = 2131428399;
        public static int guideStart = 2131428400;
        public static int header = 2131428402;
        public static int imageView = 2131428465;
        public static int message = 2131428556;
        public static int newUpdates = 2131428683;
        public static int noCardAvailableImage = 2131428686;
        public static int noCardAvailableMessage = 2131428687;
        public static int noCards = 2131428688;
        public static int pin = 2131428754;
        public static int recyclerView = 2131428856;
        public static int separator = 2131428924;
        public static int swipeRefresh = 2131428985;
        public static int tabs = 2131428993;
        public static int textGuideEnd = 2131429018;
        public static int textGuideStart = 2131429019;
        public static int time = 2131429036;
        public static int toolbar = 2131429042;
        public static int unClickedIndicator = 2131429064;

        private id() {
        }
    }

    public static final class integer {
        public static int moe_card_message_max_lines = 2131492921;

        private integer() {
        }
    }

    public static final class layout {
        public static int moe_activity_card = 2131624655;
        public static int moe_basic_card = 2131624657;
        public static int moe_fragment_card = 2131624658;
        public static int moe_fragment_category = 2131624659;
        public static int moe_illustration_card = 2131624661;
        public static int moe_no_cards_available = 2131624663;

        private layout() {
        }
    }

    public static final class string {
        public static int moe_card_delete_title = 2132018043;
        public static int moe_card_feed_title = 2132018044;
        public static int moe_card_new_updates = 2132018045;
        public static int moe_card_no_message_available = 2132018046;
        public static int moe_card_no_new_updates = 2132018047;
        public static int moe_cards_long_click_announcement = 2132018048;

        private string() {
        }
    }

    public static final class style {
        public static int MoECardCtaStyle = 2132083105;
        public static int MoECardHeaderTextStyle = 2132083106;
        public static int MoECardMessageTextStyle = 2132083107;
        public static int MoECardNewUpdatesButtonStyle = 2132083108;
        public static int MoECardSeparatorStyle = 2132083109;
        public static int MoECardStyle = 2132083110;
        public static int MoECardTabTextStyle = 2132083111;
        public static int MoECardTheme = 2132083112;
        public static int MoECardTheme_NoActionBar = 2132083113;
        public static int MoECardTimeTextStyle = 2132083114;
        public static int MoECardToolbarTextStyle = 2132083115;
        public static int MoENoCardAvailableTextStyle = 2132083129;
        public static int MoETheme_AppBarOverlay = 2132083159;
        public static int MoETheme_PopupOverlay = 2132083160;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] MoEUnClickedIndicator = new int[]{2130969378};
        public static int MoEUnClickedIndicator_indicatorColor = 0;

        private styleable() {
        }
    }
}
