/*
 * Shared constants for the game: button ids, language codes, grid size and cell width, level and
 * jewel counts, a 480x800 reference resolution and screen-type codes. All are static final
 * compile-time constants, so classes that read them inline the values and must be recompiled when
 * a value changes.
 */
package com.cyvivo.game.logic;

public class GameConstant {
    
	public static final String GAME_DBG = "jsllk";
	
    //游戏按键点击信息
    public static final int GAME_ID_GOON = 0;//游戏继续
    /**
     * Button ids are not contiguous: 0 to 9, then 21, 66, 77 and 81 to 86; a new id should avoid
     * these values to stay distinct.
     */
    public static final int GAME_ID_PLAY = 1;//新游戏
    public static final int GAME_ID_SCORE = 2;//排行榜
    public static final int GAME_ID_HIGH_SCORE = 3;//排行榜高分
    public static final int GAME_ID_RESUME = 4;//继续
    public static final int GAME_ID_RETRY = 5;//再来一次
    public static final int GAME_ID_MENU = 6;//返回菜单
    public static final int GAME_ID_OPEN_SOUND = 7;// 音乐开启
    public static final int GAME_ID_CLOSE_SOUND = 8;// 音乐关闭    
    public static final int GAME_ID_UPLOAD_SCORE = 9;// 上传游戏成绩
    public static final int GAME_ID_RETURN = 66;//返回按键
    public static final int GAME_ID_SHARE = 21;//游戏分享
    public static final int GAME_ID_APP = 77;//应用分享
    public static final int GAME_ID_OPTION = 81;//选项
    public static final int GAME_ID_MORE = 82;//更多
    public static final int GAME_ID_SOUNDOFF = 83;//音效按钮
    public static final int GAME_ID_SOUNDON = 84;//音效按钮
    public static final int GAME_ID_MUSICOFF = 85;//背景按钮
    public static final int GAME_ID_MUSICON = 86;//背景按钮
    
    //游戏方向
    public static final int GAME_LEFT = 1;
    
    //语言
    public static final int GAME_ZHCN = 1;//中文    
    public static final int GAME_EN = 2;//英文
    
    /**
     * GAME_UPDATE shares the value 2 with GAME_EN, so a value alone does not tell which group it
     * belongs to.
     */
    public static final int GAME_UPDATE = 2;
    
    //游戏网络状态
    public static final int GAME_RUNNING = 4;    
    
    //游戏正常结束
    public static final int GAME_OVER = 1;
    
    //游戏方块横向个数
    public static final int GAME_GIRD_ROW = 13;
    
    //游戏方块纵向个数
    public static final int GAME_GIRD_COL = 7;
    
    //游戏方块的宽度
    public static final int GAME_GIRD_WIDTH = 53;
    
    //游戏关卡总数
    public static final int GAME_LEVEL_NUM = 60;
    
    public static final int GAME_MAGIC = 11;
    
    //游戏方块最大类型号
    public static final int GAME_JEWEL_NUM = 3;
    
    //游戏图片方块总数
    public static final int GAME_IMAGE_NUM = 6;   
    
    //1像素单位对应手机分辨率单元
    public static final float camera_width = 480;
    /**
     * Both are floats, so a ratio such as camera_width divided by a screen width is computed in
     * floating point, not truncated; 480 by 800 matches SCREEN_480_800.
     */
    public static final float camera_height = 800;
    
    //岔开网格的纵向个数
    public static final int GAME_GIRD_CHESS_ROW = GAME_GIRD_ROW + 2;
        
    //岔开网格的横向个数
	public static final int GAME_GIRD_CHESS_COL = GAME_GIRD_COL + 1;
	
	//游戏背景图片宽度
	public static final int GAME_BACKGROUND_WIDTH = 100;
	//游戏背景图片高度
    public static final int GAME_BACKGROUND_HEIGHT = 689;
    
    //屏幕分辨率类型
    
    public static final int SCREEN_480_640 = 1;
    /**
     * Screen-type codes name width by height, and a taller screen gets a higher code: heights 640,
     * 800, 854, then 960.
     */
    public static final int SCREEN_480_800 = 2;
    public static final int SCREEN_480_854 = 3;
    public static final int SCREEN_640_960 = 4;


}
