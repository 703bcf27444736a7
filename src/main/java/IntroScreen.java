/*
 * Plays the startup sequence in three stages: a logo for 30 frames, a prompt whose soft keys set
 * sound on or off, then a table-driven animation of three image columns. Each frameTable row gives
 * an image and vertical offset per column plus a pause, and drawFrame renders the row at
 * stepIndex. The track loads with the images; at step 1 playSound starts it if sound was chosen
 * and closes it otherwise. Images and player are released once the table runs out.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class IntroScreen {
	// 屏幕宽高
	int screenWidth, screenHeight;
	// 声音开关
    public static boolean soundOn = false;
    
    // 游戏Logo图片
    GameImage gameLogo;
    // 询问是否开启声音的图片
    GameImage soundAskImage;
    // 经过的时间
    long elapsedTime = 0;
    // 间隔时间
    public static int spacing = 40;
    GameImage logo51Image = null;
    GameImage logo52Image = null;
    
    // 声音播放器
    public static Player bgmPlayer;
    GameImage bgImage = null;
    GameImage[] logoImages;
    
    // 当前帧数
    public static int stepIndex = 0;
    /**
     * X positions of the three columns on a 176-pixel-wide layout; drawFrame adds a centring
     * offset on wider screens.
     */
    int[] columnX = { 35, 88, 140 };
    /**
     * Offsets added to a base y of 100 for the bouncing images other than 5.
     */
    int[] offsets = { 16, 14, 5, 1, -3, -2, 2 };
    int[] unusedOffsets = { 16, 12, 2, -8, -12 };
    /**
     * For image 5 these values select a variant instead of an offset: 18 draws logo51, 15 the
     * plain logo5, -2 logo52 and 0 nothing, so cycling them makes a four-step flicker.
     */
    int[] rowIndices = { 18, 15, -2, 0 };
    int unusedHeight = 72;
    
    // 帧表
    // 每行前六个数为三组（图片下标, 纵向偏移），图片下标为-1时不显示；第七个数为该帧停留的毫秒数
    int[][] frameTable = {
		{ 2, offsets[6], 0, offsets[6], 1, offsets[6], 500 },
		{ 2, offsets[2], 0, offsets[2], 1, offsets[2], spacing },
		{ 2, offsets[1], 0, offsets[1], 1, offsets[1], spacing },
		{ 2, offsets[0], 0, offsets[0], 1, offsets[0], spacing, 2 },
		{ -1, rowIndices[0], -1, rowIndices[0], -1, rowIndices[0], spacing },
		{ -1, rowIndices[0], 5, rowIndices[0], -1, rowIndices[0],spacing },
		{ -1, rowIndices[0], 5, rowIndices[1], -1, rowIndices[0],spacing },
		{ -1, rowIndices[0], 5, rowIndices[2], -1, rowIndices[0],spacing },
		{ -1, rowIndices[0], 5, rowIndices[3], -1, rowIndices[0], spacing },
		{ -1, rowIndices[0], 5, rowIndices[0], -1, rowIndices[0], spacing },
		{ -1, rowIndices[0], 5, rowIndices[1], 5, rowIndices[0], spacing, 1 },
		{ -1, rowIndices[0], 5, rowIndices[2], 5, rowIndices[1], spacing },
		{ 5, rowIndices[0], 5, rowIndices[3], 5, rowIndices[2], spacing },
		{ 5, rowIndices[1], 5, rowIndices[0], 5, rowIndices[3], spacing },
		{ 5, rowIndices[2], 5, rowIndices[1], 5, rowIndices[0], spacing },
		{ 5, rowIndices[3], 5, rowIndices[2], 5, rowIndices[1], spacing },
		{ 5, rowIndices[0], 5, rowIndices[3], 5, rowIndices[2],spacing },
		{ 5, rowIndices[1], 5, rowIndices[0], 5, rowIndices[3],spacing  },
		{ 5, rowIndices[2], 2, offsets[0], 5, rowIndices[0], spacing },
		{ 5, rowIndices[3], 2, offsets[1], 5, rowIndices[1], spacing },
		{ 5, rowIndices[0], 2, offsets[2], 5, rowIndices[2], spacing },
		{ 5, rowIndices[1], 2, offsets[3], 5, rowIndices[3], spacing },
		{ 5, rowIndices[2], 2, offsets[4], 5, rowIndices[0], spacing },
		{ 5, rowIndices[3], 2, offsets[5], 5, rowIndices[1], spacing },
		{ 3, offsets[0], 2, offsets[6], 5, rowIndices[2], spacing },
		{ 3, offsets[1], 2, offsets[6], 5, rowIndices[3], spacing },
		{ 3, offsets[2], 2, offsets[6], 5, rowIndices[0], spacing },
		{ 3, offsets[3], 2, offsets[6], 5, rowIndices[1], spacing },
		{ 3, offsets[4], 2, offsets[6], 5, rowIndices[2], spacing },
		{ 3, offsets[5], 2, offsets[6], 5, rowIndices[3], spacing },
		{ 4, offsets[0], 2, offsets[6], 3, offsets[6], spacing },
		{ 4, offsets[1], 2, offsets[6], 3, offsets[6], spacing },
		{ 4, offsets[2], 2, offsets[6], 3, offsets[6], spacing },
		{ 4, offsets[6], 2, offsets[6], 3, offsets[6], 1000 }
	};
    
    
    
    public void run() {
    	loadImages();
    	// 阶段:0:播放开场，1：询问声音，2：动画
    	int stage = 0;
    	// 帧数统计
    	int frameCount = 0;
    	// 是否循环
    	boolean runFlag = true;
    	// 清屏
    	Painter g = DeviceScreen.getGraphics();
    	g.setColor(0);
    	g.fillRect(0, 0, DeviceScreen.getWidth(), DeviceScreen.getHeight());
    	while (runFlag) {
    		GameCore.beginFrame();
    		// The keys are checked before drawing, so a choice leads into the animation in the
    		// same pass. The left soft key turns sound on and the right one off.
    		if (stage == 1) {
    			// 选择是否开启声音
    	    	if(DeviceScreen.isKeyPressed(DeviceScreen.KEY_SOFT1)) {
    	    		soundOn = true;
    	    		SoundUtil.musicOn = true;
    	    		stage = 2;
    	    	} else if (DeviceScreen.isKeyPressed(DeviceScreen.KEY_SOFT2)) {
    	    		soundOn = false;
    	    		SoundUtil.musicOn = false;
    	    		stage = 2;
    	    	}
    		}
    		frameCount++;
    		if (0 == stage) {
	    		g.drawImage(gameLogo, screenWidth/2, screenHeight/2, 3);
	    		// The logo stays 30 frames; stage 1 then waits for a soft key with no timeout.
	    		if (frameCount == 30){
	    			stage++;
	    		}
    		} else if(1 == stage) {
    			g.drawImage(gameLogo, screenWidth/2, screenHeight/2, 3);
    			g.drawImage(soundAskImage, screenWidth/2, screenHeight, 33);
    		} else if (2 == stage) {
    			// A row's pause is slept before the next row is drawn. Row 0 is never drawn and
    			// only gives a 500 ms wait, and the last row stays on screen for its 1000 ms
    			// before the loop ends.
    			SoundUtil.sleep(frameTable[stepIndex][6]);
    			if (stepIndex == 1) {
    				playSound();
    			}
    			if (++stepIndex >= frameTable.length) {
    				runFlag = false;
    				break;
    			}
    			drawFrame(g);
    		}
    		GameCore.endFrame();
    	}
    	// 释放资源
    	releaseImages();
    }
    
    // 加载图片
    public void loadImages(){
    	// A failed load prints one line and leaves the later images unloaded; sound is loaded
    	// either way.
    	screenWidth = DeviceScreen.getWidth();
    	screenHeight = DeviceScreen.getHeight();
    	try{
    		gameLogo = GameImage.load("/gameLogo.png");
    		soundAskImage = GameImage.load("/soundAsk.png");
    		bgImage = GameImage.load("/bg.png");
    		logoImages = new GameImage[6];
    		for (int i = 0; i < 6; i++) {
    			logoImages[i] = GameImage.load("/logo" + i + ".png");
    		}
    		logo51Image = GameImage.load("/logo51.png");
    		logo52Image = GameImage.load("/logo52.png");
    	}catch(Exception e) {
    		System.out.println("there is a error when init");
    	}
    	loadSound();
    }
    
    // 加载声音
    public void loadSound() {
		try {
	    	// The track is read from the jar root through String's class and realized here, ahead
	    	// of the animation. If creation fails, bgmPlayer keeps its previous value.
	    	bgmPlayer = Manager
				.createPlayer("".getClass().getResourceAsStream("/sound1.mp3"),
						"audio/mpeg");
	    	bgmPlayer.realize();
			VolumeControl vol = (VolumeControl)bgmPlayer.getControl("VolumeControl");
			if(vol != null){
				// 音量
				// VolumeControl levels run from 0 to 100.
				vol.setLevel(60);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    // 播放声音
    public void playSound(){
		try {
			// With sound on, the realized player starts; with sound off, it is closed and dropped,
			// so no music plays in the rest of the intro. Errors are ignored.
			if (soundOn) {
				System.out.println("play========="+bgmPlayer);
				// 播放背景音乐
				if (bgmPlayer != null) {
					System.out.println("playing");
					bgmPlayer.start();
				}
			} else {
				System.out.println("playnot========="+bgmPlayer);
				bgmPlayer.close();
				bgmPlayer = null;
			}
		} catch (Exception e) {
		}
    }
    
    // 释放资源
    public void releaseImages(){
    	// Dropping the references lets the intro images be collected before the menu loads its
    	// own.
    	gameLogo = null;   
    	soundAskImage= null; 
    	bgImage = null;
    	logoImages = null;
    	logo51Image = null;
    	logo52Image = null;
    	// The intro music ends with the intro; the menu starts its own.
    	if (bgmPlayer != null) {
    		bgmPlayer.close();
    	}
    	bgmPlayer = null;
    }
    
    // 动画绘画
    public void drawFrame(Painter g) {
    	// 设置裁剪区并填充白色背景
    	g.setClip(0, 0, g.getWidth(), g.getHeight());
    	g.setColor(0xFFFFFF);
    	g.fillRect(0, 0, g.getWidth(), g.getHeight());
    	//画背景
    	g.drawImage(bgImage, 0, 0, 0);
    	// The layout targets 176x208. When the screen is wider, both axes are centred: 240x320
    	// gives offsets of 32 and 56. Narrower screens get no offset.
    	int widthStart = 0, heightStart = 0;
    	if (screenWidth > 176) {
    		widthStart = (screenWidth - 176) / 2;
    		heightStart = (	screenHeight - 208) / 2;
    	}
		// 在屏幕中第几个位图
    	for (int i = 0; i < 3; i++) {
    		// 不是要显示的图片
    		if (frameTable[stepIndex][i * 2] == -1) {
    			continue;
    		}
        	// X坐标
    		int x = columnX[i] + widthStart;
    		// Images 3 and 4 ignore their slot's column: 3 is drawn at the left column and 4 at
    		// the right, whichever slot holds them.
    		if (frameTable[stepIndex][i * 2] == 3) {
    			x = columnX[0] + widthStart;
    		} else if (frameTable[stepIndex][i * 2] == 4) {
    			x = columnX[2] + widthStart;
    		}
			// 图片5按纵向偏移分别绘制
    		if (frameTable[stepIndex][i * 2] == 5) {
    			// logo51 and logo52 are nudged one pixel left in columns 1 and 2 and drawn with
    			// anchor 17 at fixed y 73 and 72, while the plain variant uses anchor 3 at y 100.
    			int[] offstX={0,-1,-1};
				if (frameTable[stepIndex][i * 2 + 1] == rowIndices[0]) {
					g.drawImage(logo51Image, x+offstX[i], 73 + heightStart, 17);
				} else if (frameTable[stepIndex][i * 2 + 1] == rowIndices[1]) {
					g.drawImage(logoImages[frameTable[stepIndex][i * 2]], x, 100 + heightStart,
									3);
				} else if (frameTable[stepIndex][i * 2 + 1] == rowIndices[2]) {
					g.drawImage(logo52Image, x+offstX[i], 72 + heightStart, 17);
				}
				// 画其他图片
			} else {
				// Other images use anchor 3 at the column x and y 100 plus the row's offset;
				// offset 16 puts one at y 116 plus heightStart.
				g.drawImage(logoImages[frameTable[stepIndex][i * 2]], x,
						frameTable[stepIndex][i * 2 + 1] + 100 + heightStart,
						3);
			}
    		
    	}
    }
}
