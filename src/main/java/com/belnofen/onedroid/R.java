package com.belnofen.onedroid;

public final class R {

  private R() {
  }

  /**
   * Contains all of the color resources
   */
  public static final class color {

    private color() {
    }

    public static int black = 2131034145;

    public static int ic_launcher_background = 2131034206;

    public static int purple_200 = 2131034868;

    public static int purple_500 = 2131034869;

    public static int purple_700 = 2131034870;

    public static int teal_200 = 2131034883;

    public static int teal_700 = 2131034884;

    public static int white = 2131034887;
  }

  /**
   * Contains all of the dimension resources
   */
  public static final class dimen {

    private dimen() {
    }

    public static int activity_horizontal_margin = 2131099729;

    public static int activity_vertical_margin = 2131099730;

    public static int fab_margin = 2131099794;

    public static int nav_header_height = 2131100424;

    public static int nav_header_vertical_spacing = 2131100425;
  }

  /**
   * Contains all of the drawable resources
   */
  public static final class drawable {

    private drawable() {
    }

    public static int box = 2131165306;

    public static int box_fim = 2131165307;

    public static int caminhao_de_entrega = 2131165316;

    public static int cardd = 2131165317;

    public static int estoque_ronto = 2131165323;

    public static int fundo_item = 2131165324;

    public static int ic_dashboard_black_24dp = 2131165328;

    public static int ic_home_black_24dp = 2131165329;

    public static int ic_laucher_background = 2131165331;

    public static int ic_launcher_background = 2131165332;

    public static int ic_launcher_foreground = 2131165333;

    public static int ic_menu_camera = 2131165337;

    public static int ic_menu_gallery = 2131165338;

    public static int ic_menu_slideshow = 2131165339;

    public static int ic_notifications_black_24dp = 2131165344;

    public static int in_stock = 2131165346;

    public static int lancador = 2131165347;

    public static int logo_horizontal = 2131165348;

    public static int side_nav_bar = 2131165420;

    public static int simplecard = 2131165421;

    public static int user = 2131165425;
  }

  /**
   * Contains all of the id resources
   */
  public static final class id {

    private id() {
    }

    public static int First2Fragment = 2131230725;

    public static int FirstFragment = 2131230726;

    public static int Second2Fragment = 2131230734;

    public static int SecondFragment = 2131230735;

    public static int action_First2Fragment_to_Second2Fragment = 2131230775;

    public static int action_FirstFragment_to_SecondFragment = 2131230776;

    public static int action_Second2Fragment_to_First2Fragment = 2131230777;

    public static int action_SecondFragment_to_FirstFragment = 2131230778;

    public static int action_settings = 2131230795;

    public static int agrup_info = 2131230800;

    public static int amount = 2131230806;

    public static int app_bar_principal = 2131230812;

    public static int bairro_pedido = 2131230820;

    public static int brand = 2131230832;

    public static int bt_acao_item_transporte = 2131230833;

    public static int bt_add_pagamento = 2131230834;

    public static int bt_credito = 2131230835;

    public static int bt_debito = 2131230836;

    public static int bt_dinheiro = 2131230837;

    public static int bt_pix = 2131230838;

    public static int bt_teste = 2131230839;

    public static int button_first = 2131230841;

    public static int button_second = 2131230842;

    public static int caixa = 2131230844;

    public static int carregador_principal = 2131230847;

    public static int chip = 2131230859;

    public static int cliente = 2131230863;

    public static int cnpj = 2131230868;

    public static int container = 2131230873;

    public static int content_frame = 2131230876;

    public static int divider = 2131230907;

    public static int dono_cartao = 2131230908;

    public static int drawer_layout = 2131230917;

    public static int endereco_pedido = 2131230929;

    public static int formaPagamento = 2131230949;

    public static int forma_detalhe = 2131230950;

    public static int identificadorP = 2131230970;

    public static int imageView = 2131230975;

    public static int img_card = 2131230976;

    public static int lista_atk = 2131230997;

    public static int lista_em_transporte = 2131230998;

    public static int loading = 2131230999;

    public static int login = 2131231001;

    public static int logo_hor = 2131231002;

    public static int mobile_navigation = 2131231033;

    public static int mobile_navigation2 = 2131231034;

    public static int nav_disponivel = 2131231067;

    public static int nav_gallery = 2131231068;

    public static int nav_graph = 2131231069;

    public static int nav_graph2 = 2131231070;

    public static int nav_home = 2131231071;

    public static int nav_host_fragment_activity_main = 2131231072;

    public static int nav_host_fragment_content_principal = 2131231074;

    public static int nav_slideshow = 2131231075;

    public static int nav_view = 2131231076;

    public static int nav_view2 = 2131231077;

    public static int navigation_dashboard = 2131231084;

    public static int navigation_home = 2131231086;

    public static int navigation_notifications = 2131231087;

    public static int numero_pedido_unico = 2131231099;

    public static int password = 2131231126;

    public static int status_home = 2131231208;

    public static int subtitulo_forma_pagamento = 2131231213;

    public static int telefone = 2131231229;

    public static int textView = 2131231237;

    public static int textView2 = 2131231238;

    public static int textView3 = 2131231239;

    public static int text_dashboard = 2131231240;

    public static int text_notifications = 2131231244;

    public static int text_slideshow = 2131231245;

    public static int textview_first = 2131231252;

    public static int textview_second = 2131231253;

    public static int tipo_atk = 2131231255;

    public static int titulo_menu_lateral = 2131231259;

    public static int titulo_tratamento = 2131231260;

    public static int toolbar = 2131231262;

    public static int txt_totalizacao_f = 2131231274;

    public static int username = 2131231280;

    public static int valor_pedido = 2131231281;
  }

  /**
   * Contains all of the layout resources
   */
  public static final class layout {

    private layout() {
    }

    public static int activity_login = 2131427356;

    public static int activity_main = 2131427357;

    public static int activity_principal = 2131427358;

    public static int app_bar_principal = 2131427359;

    public static int canceladora = 2131427360;

    public static int content_principal = 2131427361;

    public static int fragment_dashboard = 2131427378;

    public static int fragment_disponiveis = 2131427379;

    public static int fragment_disponiveis2 = 2131427380;

    public static int fragment_first = 2131427381;

    public static int fragment_first2 = 2131427382;

    public static int fragment_gallery = 2131427383;

    public static int fragment_home = 2131427384;

    public static int fragment_notifications = 2131427385;

    public static int fragment_second = 2131427386;

    public static int fragment_second2 = 2131427387;

    public static int fragment_slideshow = 2131427388;

    public static int item_atk = 2131427389;

    public static int item_pedido = 2131427390;

    public static int item_transporte = 2131427391;

    public static int nav_header_principal = 2131427443;

    public static int tratamento_pedido = 2131427454;
  }

  /**
   * Contains all of the menu resources
   */
  public static final class menu {

    private menu() {
    }

    public static int activity_main_drawer = 2131558400;

    public static int bottom_nav_menu = 2131558401;

    public static int drawer_menu = 2131558402;

    public static int principal = 2131558403;
  }

  /**
   * Contains all of the mipmap resources
   */
  public static final class mipmap {

    private mipmap() {
    }

    public static int ic_laucher = 2131623936;

    public static int ic_laucher_foreground = 2131623937;

    public static int ic_laucher_round = 2131623938;

    public static int ic_launcher = 2131623939;

    public static int ic_launcher_foreground = 2131623940;

    public static int ic_launcher_round = 2131623941;
  }

  /**
   * Contains all of the navigation resources
   */
  public static final class navigation {

    private navigation() {
    }

    public static int mobile_navigation = 2131689472;

    public static int mobile_navigation2 = 2131689473;

    public static int nav_graph = 2131689474;

    public static int nav_graph2 = 2131689475;
  }

  /**
   * Contains all of the string resources
   */
  public static final class string {

    private string() {
    }

    public static int abrirMenu = 2131820571;

    public static int action_settings = 2131820572;

    public static int action_sign_in = 2131820573;

    public static int action_sign_in_short = 2131820574;

    public static int app_name = 2131820576;

    public static int fecharMenu = 2131820594;

    public static int first_fragment_label = 2131820595;

    public static int hello_blank_fragment = 2131820596;

    public static int invalid_cnpj = 2131820599;

    public static int invalid_password = 2131820600;

    public static int invalid_username = 2131820601;

    public static int login_failed = 2131820603;

    public static int lorem_ipsum = 2131820604;

    public static int menu_gallery = 2131820643;

    public static int menu_home = 2131820644;

    public static int menu_slideshow = 2131820645;

    public static int nav_header_desc = 2131820710;

    public static int nav_header_subtitle = 2131820711;

    public static int nav_header_title = 2131820712;

    public static int navigation_drawer_close = 2131820713;

    public static int navigation_drawer_open = 2131820714;

    public static int next = 2131820715;

    public static int previous = 2131820721;

    public static int prompt_email = 2131820722;

    public static int prompt_password = 2131820723;

    public static int scheme_return = 2131820724;

    public static int second_fragment_label = 2131820729;

    public static int title_activity_gcaneladora = 2131820733;

    public static int title_activity_login = 2131820734;

    public static int title_activity_principal = 2131820735;

    public static int title_activity_tratamento = 2131820736;

    public static int title_dashboard = 2131820737;

    public static int title_home = 2131820738;

    public static int title_notifications = 2131820739;

    public static int welcome = 2131820740;
  }

  /**
   * Contains all of the style resources
   */
  public static final class style {

    private style() {
    }

    public static int Base_Theme_OneDroid = 2131886200;

    public static int Theme_OneDroid = 2131886706;

    public static int Theme_OneDroid_AppBarOverlay = 2131886707;

    public static int Theme_OneDroid_NoActionBar = 2131886708;

    public static int Theme_OneDroid_PopupOverlay = 2131886709;
  }

  /**
   * Contains all of the xml resources
   */
  public static final class xml {

    private xml() {
    }

    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;
  }
}
