/*
 * Runs the game shell. The constructor initialises shared state, starts the scene manager and
 * enters the main loop. The screen also provides the intro, a seven-seat main menu wheel, level
 * creation, a loading bar and save/load through one record store. Record 1 holds game variables,
 * the player's position and direction, the map id, saveData and the GameSystem and PlayerData
 * blocks; record 2 is a reserved block that is written empty. A loaded position is parked in
 * GameCore's saved fields and applied once by createLevel.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

public class GameScreen extends GameCore
{

	/**
	 * Raw 61-byte block stored verbatim in record 1 right after the map id; resetGame zeroes it
	 * and readSave refills it, so its length is part of the record layout.
	 */
	public static byte[] saveData = new byte[61];

    /** 场景管理器 */
    public static SceneManager sceneManager;

	static String helpText="帮助关于【操作说明】|方向键（上、下、左、右）|或数字键（2、4、6、8）：|控制菜单指令或角色移动。|方向键（中）或数字（5）键：|确定/对话/攻击。|左软键：|确定/游戏中调出系统菜单。|右软键：|返回/游戏中调出角色属性菜单。|1、3、7、9技能键。||《狂斩三国之笑问苍天》|版本：1.0.0|示例软件 |客服电话：|010-00000000-000";
	
	/**
	 * Read from the application descriptor when the screen is built; getAppProperty gives null
	 * when the property is absent.
	 */
	String tj1Url =  XMIDlet.getInstance().getAppProperty("Tj1Url");

	int state = 0;

	String[] promoLines = { "让浪漫爆满格，", "《古剑奇缘-诛仙》", "火爆下载，", "让你一步登仙！" };
	
    /**
     * 构造时初始化游戏数据，然后进入主循环
     */
    public GameScreen()
    {

    	super(80);

		// Initialisation runs before initScene so the scene manager starts on prepared data; the
		// constructor does not return until runMainLoop does.
		Initializer.init();

		initScene(); // 初始化游戏数据

        // 进入主循环
        GameSystem.runMainLoop(); 
    }
    
    public static void setFrameRate() {
		// Low-end devices wait 4 ms a frame and others 60. The new game branch calls this after
		// resetGame.
		GameCore.frameTime = SoundUtil.isLowEnd ? 4 : 60;
	}

    /**
     * 初始化场景管理器
     */
    private void initScene()
    {
        // 创建一个场景管理器
        sceneManager = new GameSceneManager();
        // 启动场景管理器
       sceneManager.start();
    }

    /**
     * 创建关卡，并把保存的位置和方向设置给关卡中的角色
     */
	protected Level createLevel(int map, int width, int height) {
		// Each saved field is applied only when it is not -1 and is reset to -1 at once, so a
		// loaded position lands on the first level built after a load and later levels keep their
		// own placement. A level without a player leaves the saved fields for the next level
		// built.
		Level lev=new GameLevel(map, width, height);
		if(lev.player!=null){
			if (GameCore.savedX != -1) {
				lev.player.x = GameCore.savedX;
				GameCore.savedX = -1;
			}
			if (GameCore.savedY != -1) {
				lev.player.y = GameCore.savedY;
				GameCore.savedY = -1;
			}
			if (GameCore.savedDirection != -1) {
				// The saved state flag travels with the direction.
				lev.player.setDirection(GameCore.savedDirection, true);
				// stateFlag is copied only in this branch, so a saved position without a direction
				// keeps the player's own flag.
				lev.player.stateFlag = GameCore.savedStateFlag;
				GameCore.savedDirection = -1;
			}
		}
		return lev;
		
	}

	@Override
    protected void initResources()
    {
        // The intro plays before global state is reset.
        showIntro();
        resetState();
    }

	// 退出程序
	protected void exitApp() {
		XMIDlet.exit();
	}

	@Override
	protected void onHide() {
	}

	public void resetState() {
        // 重置全局变量
    	GameLevel.resetAll();
    	GameSystem.reset();
    }
    
	public static void showIntro() {
		String[] introImages = new String[] { };
		// 开场动画
		new IntroScreen().run();
		
		int[] bgColors = { 0xFFFFFF, 0xFFFFFF };
		// Each image would stay 20 frames on the background colour from bgColors at the same
		// index.
		int count = 20;
		if (introImages != null) {
			for (int i = 0; i < introImages.length; i++) {
				count = 20;
				GameImage image = GameImage.loadImage(introImages[i], true);
				while (count-- > 0) {
					Painter g = GameCore.beginFrame();
					g.clear(bgColors[i]);
					g.drawCentered(image);
					GameCore.endFrame();
				}
			}
		}
	}
	
	/**
	 * Blocks, redrawing the prompt every frame, until confirm (music on) or cancel (music off) is
	 * pressed.
	 */
	public static void askMusicOn() {
		boolean running = true;
		while (running) {
            Painter g = GameCore.beginFrame();
			g.clear(0x000000);
			g.drawMessage("是否开启音乐？", 0xFFFFFF);
			g.drawSoftKeys("是", "否");
			if (DeviceScreen.isConfirmPressed()) {
				SoundUtil.musicOn = true;
				running = false;
			} else if (DeviceScreen.isCancelPressed()) {
				SoundUtil.musicOn = false;
				running = false;
			}
			GameCore.endFrame();
		}
	}
	
    public void showMainMenu() {

        SoundUtil.play(0, true);

		GameImage cover[]=new GameImage[4];
        // Indexes into cover, loaded from /cover_0.png to /cover_3.png in this order: item frame,
        // selected item frame, label sheet and backdrop.
        final int ITEM=0,SELECTED_ITEM=1,LABELS=2,BACKDROP=3;
        for(int i=0;i<cover.length;i++){
			cover[i]=GameImage.load("/cover_"+i+".png");
        }
		boolean covered=true;
		
		// First phase: the backdrop repeats until fadeIn reports that it is done.
		while(covered) {
            Painter g = GameCore.beginFrame();

			g.drawImage(cover[BACKDROP],0,0,0);	
			
			if (g.fadeIn(false, 0x000000)) { 
				covered=false; 
			}

            GameCore.endFrame();
		}
		boolean keepPressKey = true;
		int count = 0;
		while(keepPressKey) {
            Painter g = GameCore.beginFrame();
			g.drawImage(cover[BACKDROP],0,0,0);
			// The prompt shows on 3 of every 6 frames: count runs 0 to 5 and then resets, and only
			// 0, 1 and 2 draw the text, so it blinks.
			if (count < 3) {
				g.drawText("按任意键继续", DeviceScreen.getWidth() / 2, DeviceScreen.getHeight() / 2, 3, 0xFFFFFF, 255);
			}
            count++;
            if (count > 5) {
            	count = 0;
            }
            if (DeviceScreen.isAnyKeyPressed() || DeviceScreen.isPointerPressed()) {
            	keepPressKey = false;
            }
            GameCore.endFrame();
		}
		/** 菜单背景，遮罩逐步加深 */
        GameImage bg = null;
		int alpha = 0;
		boolean fading = true;
		while (fading) {
            Painter g = GameCore.beginFrame();
			g.drawImage(cover[BACKDROP],0,0,0);
			// Third phase: a translucent colour-0 layer deepens by 10 alpha per frame. The loop
			// ends on the frame that reaches 80, so 8 frames run, and bg keeps the alpha-80 layer
			// that is drawn under the wheel afterwards.
			alpha += 10;
			bg = GameImage.createTranslucent(DeviceScreen.getWidth(), DeviceScreen.getHeight(), 0, alpha);
			g.drawImage(bg,0,0,0);
			if (alpha >= 80) {
				fading = false;
			}
            GameCore.endFrame();
		}
		final int seatNum=7;
		// 显示顺序
		final int itemImages[]={0,1,2,3,4,6,5};
		
		int itemCount=itemImages.length;
		// X轴变化规律
		final int MovePointX[]={-140,-80,-20,40,-20,-80,-140};
		// Y轴最终位置
		final int MovePointY[]=new int[seatNum];
		// Seats 1 to 5 are centred vertically and seat 0 sits one item height above seat 1.
		// Example: a screen 320 high with items 40 high gives seat 1 at (320 - 200) / 2 = 60 and
		// seat 0 at 20, then seats step by 40 up to 260 for seat 6.
		MovePointY[1]=(DeviceScreen.getHeight()-cover[ITEM].getHeight()*(seatNum-2))/2;
		MovePointY[0]=MovePointY[1]-cover[ITEM].getHeight();
		for(int i=1;i<MovePointY.length;i++)
		{
			MovePointY[i]=MovePointY[i-1]+cover[ITEM].getHeight();
		}
		// 菜单从左侧滑入
		final int itemGapX=25;
		final int itemStartX=-100;
		// The wheel slides in from -100 at 25 per frame and reaches 0 after 4 frames; confirm is
		// ignored until itemX is 0.
		int itemX=itemStartX;
		// 当前菜单位置和移动目标位置
		int wheelPos=4;
		int targetWheelPos=4;
		int moveFrame=0;
		// 移动步长
		int DeltaX=10;
		// Signed per-frame step of the current move: UP sets both to -DeltaX and DOWN to +DeltaX.
		int tempPX=DeltaX,tempPY=DeltaX;
		// 一次移动的帧数
		int STEP=6;
		// 是否处于静止等待状态
		boolean waiting=true;
		boolean moveRigt=false;
		
		/// 阴影偏移
		int shadowX=21,shadowY=21;

		int labelCount=10;
		boolean run=true;
		while(run) {

            Painter g = GameCore.beginFrame();
			g.drawImage(cover[BACKDROP],0,0,0);
			g.drawImage(bg,0,0,0);

			for(int i=0;i<seatNum;i++){
				int stepX=tempPX;
				// Lower seats reverse the horizontal step so the items follow a curve. Seat 3
				// joins them only when moving down.
				if(i>=4 && moveRigt) {
					stepX=-stepX;
				}
				if(i>=3 && !moveRigt) {
					stepX=-stepX;
				}
				// While a move runs, every seat slides by its step times moveFrame. Because
				// waiting is false, no seat is drawn selected until the move ends.
				int mainPoint=(wheelPos+i)%(itemCount);
				// The selected seat uses cover[SELECTED_ITEM] and the label cell equal to its
				// itemImages value. Other seats use cover[ITEM] and the cell labelCount (10) higher.
				if(i==3&&waiting){
					g.drawImage(cover[SELECTED_ITEM],itemX+MovePointX[i]+stepX*moveFrame,MovePointY[i]+tempPY*moveFrame, 0);
            		g.drawCell(cover[LABELS],1, 2*labelCount,0, itemImages[mainPoint],false,false,itemX+MovePointX[i]+stepX*moveFrame+shadowX,MovePointY[i]+tempPY*moveFrame+shadowY, 0);
				} else {
					g.drawImage(cover[ITEM],itemX+MovePointX[i]+stepX*moveFrame,MovePointY[i]+tempPY*moveFrame, 0);
            		g.drawCell(cover[LABELS],1, 2*labelCount,0,
            				itemImages[mainPoint]+labelCount,false,false,
            				itemX+MovePointX[i]+stepX*moveFrame+shadowX,MovePointY[i]+tempPY*moveFrame+shadowY, 0);
				}
			}
			itemX+=itemGapX;
			if(itemX>0){
				itemX=0;
			}
			
			// A move lasts STEP (6) frames, with moveFrame going from 0 to 5 at 10 pixels per
			// frame. Then wheelPos takes targetWheelPos.
			if(!waiting) {
				moveFrame++;
				if(moveFrame>STEP-1) {
					moveFrame=0;
					wheelPos=targetWheelPos;
					waiting=true;
				}
			}
								
			// Up and down turn the wheel one entry either way, wrapping between 0 and
			// itemCount - 1. Both are ignored while a move runs.
			if (DeviceScreen.isKeyPressed(DeviceScreen.KEY_UP)&&waiting) {					
				waiting=false;
		   		moveRigt=true;		   		
		   		moveFrame=0;		   		
		   		// Moving up shifts seats upward by up to 50 pixels over the 6 frames, then
		   		// wheelPos advances and every entry snaps one seat higher.
		   		tempPX=-DeltaX;
		   		tempPY=-DeltaX;
		   		targetWheelPos=wheelPos+1;
		   		if(targetWheelPos>=itemCount) {
		   			targetWheelPos=0;
		   		}
			} else if(DeviceScreen.isKeyPressed(DeviceScreen.KEY_DOWN)&&waiting) {
				waiting=false;
		   		moveRigt=false;		   		
		   		moveFrame=0;
		   		tempPX=DeltaX;
		   		tempPY=DeltaX;
		   		targetWheelPos=wheelPos-1;
		   		if(targetWheelPos<0) {
		   			targetWheelPos=itemCount-1;
		   		}
			} else if (DeviceScreen.isConfirmPressed()&&waiting&& itemX>=0) {
				// The action is the itemImages value at seat 3. Cases 0, 1, 5 and 6 set run to
				// false, so the menu loop ends after this frame; cases 2 to 4 return to the wheel.
				switch(itemImages[(wheelPos + 3) % itemCount]) {
	                case 0:
	                	run=false;
                        // A new game clears the saved position fields so that createLevel leaves
                        // the player where GameLevel places them, then enters state 1.
                        resetGame();
                        setFrameRate();
                        GameCore.savedX = -1;
        				GameCore.savedY = -1;
        				GameCore.savedDirection = -1;
        				GameCore.savedStateFlag = false;
                        GameCore.setState(1);
                        break;
	                case 1:
	                	run=false;
						// State 1 is set only when a record was read; otherwise run is already
						// false and the menu exits without a state change.
						if (loadGame()) {
			                GameCore.setState(1);
						}
						break;
	                case 2:
	                	GameSystem.showHelp();
	                	break;
	                case 3:
	                	GameSystem.showInfo("游戏关于",
	                			"无双三国之笑问苍天" + 
	                			"|版本：1.0.0" + 
	                			"|示例软件 " +
	                			"|【客服】电话：" + 
	                			"|010-00000000-000" +
	                			"|客服邮箱:" + 
	                			"|kefu@mail.example" + 
	                			"|示例软件科技有限公司" +
	                			"|为《无双三国之笑问苍天》" +
	                			"|软件著作权人"
		                		);
	                	break;
	                case 4:
	                	// Choice 0 turns music on and restarts track 0; any other result turns it
	                	// off and stops playback.
	                	if(GameSystem.showChoice("游戏设置",new String[]{"音乐开启","音乐关闭"},false)==0){
							SoundUtil.musicOn=true;
		    				SoundUtil.play(0, true);
						} else {
							SoundUtil.musicOn=false;
							SoundUtil.stop();
						}
	                	break;
	                case 5:
	                	run=false;
	                	// Quitting asks twice. The second confirm only decides whether a page
	                	// opens before GameCore.quit, which runs after any yes to the first.
	                	if (GameSystem.confirm("是否退出游戏")) {
	                		if (GameSystem.confirm("更多精彩游戏|尽在游戏频道|wap.portal.example")) {
								XMIDlet.openUrl("http://portal.example/go/game", true);
							}
	                		GameCore.quit();
                		}
	            		break;
	                case 6:
	                	run=false;
	                	// A page opens only on yes; either way the menu loop ends without
	                	// quitting, and pending keys are cleared.
	                	if (GameSystem.confirm("是否退出|游戏并联网")) {
							XMIDlet.openUrl("http://portal.example/go/game", true);
                		}
	                	DeviceScreen.clearKeys();
	            		if (false) {
	            			GameCore.quit();
	            			run=false;
	            		}
	                	DeviceScreen.clearKeys();
	            		break;
	                case 7:
	            		DeviceScreen.clearKeys();
		                if (XMIDlet.openUrl(XMIDlet.getProperty("GameCenterUrl"), false)) {
		                	run=false;
	            		}
	            		DeviceScreen.clearKeys();
	            		break;
	                default:
	                	break;
                }
			} else if (DeviceScreen.isKeyPressed(DeviceScreen.KEY_SOFT2)) {
			}

			drawOverlay(g);

            GameCore.endFrame();
		}
	}

	
	protected void drawLoadingProgress(int percentage) {
		// Draws a 3-pixel bar at nine-tenths of the height: grey edge lines, a dark track and a
		// white fill of width * percentage / 100, clamped to full width at 100 or more. For
		// example, 240 wide at 25 percent fills 60 pixels. The percentage text sits 5 pixels above
		// the bar.
		Painter g = DeviceScreen.getGraphics();
		// 黑色背景
		g.clear(0x000000);
		int height = DeviceScreen.getHeight() * 9 / 10;
		g.setColor(0xDDDDDD);
		g.drawString(percentage + "%", DeviceScreen.getWidth() >> 1, height - 5, 33);
		int fillLen = (percentage >= 100) ? DeviceScreen.getWidth()
				: (DeviceScreen.getWidth() * percentage / 100);
		g.setColor(0x777777);
		g.drawLine(0, height - 1, DeviceScreen.getWidth(), height - 1);
		g.drawLine(0, height + 1, DeviceScreen.getWidth(), height + 1);
		g.setColor(0x333333);
		g.drawLine(0, height, DeviceScreen.getWidth(), height);
		g.setColor(0xFFFFFF);
		g.drawLine(0, height, fillLen, height);
		// The back buffer is drawn and flushed, then a 50 ms pause, then the screen graphics are
		// cleared to black for the next call.
		g.drawBuffer(GameCore.buffers[GameCore.bufferIndex], 0, 0, DeviceScreen.getWidth(), DeviceScreen.getHeight(), -1);
		DeviceScreen.flush();
		SoundUtil.sleep(50L);
		// 清为黑色背景
		DeviceScreen.getGraphics().clear(0);
	}
	
    /**
     * 重置为新游戏数据，并读取第二条存档记录
     */
	public static void resetGame() {
		// Clears core state and starts on map 60 with zeroed saveData, then reads record 2 when
		// the store holds two or more records. Opening with true creates the store if it is
		// missing. Any exception is swallowed, so the new game goes ahead without record 2.
		GameCore.reset();

		GameCore.mapId = 60;
		
	    for(int i=0;i<saveData.length;i++){	  
	    	saveData[i]=0;
	    }
		
		PlayerData.isNewGame = true;
		GameSystem.resetLists();
        try {
        	RecordStore rs = RecordStore.openRecordStore("p54_record", true);
        	
        	if (rs.getNumRecords() > 1) {
        		readRecord(2, rs);
        	}
        } catch (Exception e) {

        }
	}

    /**
     * 保存存档，type为1时写入游戏数据到第一条记录，为2时写入第二条记录
     */
    public static void saveGame(int type) {
    	    DataOutputStream dos = null;
    	    RecordStore rs = null;
    		ByteArrayOutputStream baos = null;
    	    try{
                rs = RecordStore.openRecordStore("p54_record", true);
    	    	
    	    	baos = new ByteArrayOutputStream();
	            dos = new DataOutputStream(baos);
    	        switch (type) {
    	        case 1:
    	        	writeSave(dos);
    	            break;
    	        case 2:
                    writeReserved(dos);
                    break;
    	        default:
    	        	break;
    	        }

	            dos.flush();
	            
	            byte[] data = baos.toByteArray();

				// Data is built in memory first and written as one record whose id equals type.
				// Record ids start at 1 and addRecord takes the next free id, so add is used while
				// the id does not exist and setRecord is used afterwards.
				if (type == 1) {
                    if (rs.getNumRecords() < 1) {
                        rs.addRecord(data, 0, data.length);
                    } else {
                        rs.setRecord(1, data, 0, data.length);
                    }
                } else if(type == 2) {
                	// 第一条记录不存在时先写入一字节的占位记录
	            	if (rs.getNumRecords() < 1) {
                		// The one-byte placeholder takes id 1 so the data lands at id 2;
                		// readRecord treats a one-byte record 1 as a new game.
                		rs.addRecord(new byte[1], 0, 1);
                		rs.addRecord(data, 0, data.length);
                    } else if (rs.getNumRecords() < 2) {
                    	rs.addRecord(data, 0, data.length);
                    } else {
                        rs.setRecord(2, data, 0, data.length);
                    }
                }

	            // On any exception the error is printed and swallowed, and only the store is
	            // closed, so callers get no failure signal.
	            rs.closeRecordStore();
	            dos.close();
	            baos.close();
	            rs = null;
	            dos = null;
	            baos = null;
	    }catch(Exception e){
            e.printStackTrace();
            // 出错时也关闭记录集
            if (rs != null) {
            	try {
            		rs.closeRecordStore();
            	} catch (Exception e1) {
            	}
            }
    	}
    }

    private static void writeSave(DataOutputStream dos) throws IOException {
    	// Record 1 layout: one int per gameVars entry, three shorts (x, y and direction, or -1
    	// each with no player), one byte for the map id, the 61 saveData bytes, then the
    	// GameSystem and PlayerData blocks. readSave must read in this same order. With 10 game
    	// vars, 40 + 6 + 1 + 61 = 108 bytes come before the GameSystem block.
    	for (int i = 0; i<GameCore.gameVars.length; i++) {
    		dos.writeInt(GameCore.gameVars[i]);
    	}
    	
		if (GameCore.currentLevel.player != null) {
			dos.writeShort(GameCore.currentLevel.player.x);
			dos.writeShort(GameCore.currentLevel.player.y);
			dos.writeShort(GameCore.currentLevel.player.direction);
		} else {
			dos.writeShort(-1);
			dos.writeShort(-1);
			dos.writeShort(-1);
		}
    	
    	dos.writeByte(GameCore.mapId);
    	for(int i=0;i<saveData.length;i++){
        	dos.writeByte(saveData[i]);
    	}
    	GameSystem.save(dos);
    	PlayerData.save(dos);
    }

    /**
     * Writes nothing, so a type 2 save stores an empty record.
     */
    private static void writeReserved(DataOutputStream dos) {
    }

    private static void readSave(DataInputStream dis) throws IOException {
    	for (int i = 0; i<GameCore.gameVars.length; i++) {
    		GameCore.gameVars[i] = dis.readInt();
    	}
    	// Position and direction go into GameCore's saved fields rather than to the player. A -1
    	// from a save with no player means createLevel keeps its own value, and savedStateFlag is
    	// not stored, so it stays as it was.
    	GameCore.savedX = dis.readShort(); GameCore.savedY = dis.readShort();GameCore.savedDirection=dis.readShort();
   	 	GameCore.mapId = dis.readByte();
    	
    	for(int i=0;i<saveData.length;i++){
    		saveData[i] = dis.readByte();
    	}
    	GameSystem.load(dis);
        PlayerData.load(dis);
        // The level is loaded last, after GameSystem and PlayerData are restored, and gets the
        // saved position passed in.
        GameCore.loadLevel(GameCore.mapId, GameCore.savedX, GameCore.savedY, GameCore.savedDirection, false);
    }
    
    private static void readReserved(DataInputStream dis) {
    }

    /**
     * 读档，成功读取时返回true
     */
    public static boolean loadGame(){
    	// Returns true once record 1 is read without an exception, with record 2 read too when
    	// present; an empty store shows a message and returns false.
    	boolean flag = false;
    	RecordStore rs = null;
    	try{
            rs = RecordStore.openRecordStore("p54_record", true);

	            if(rs.getNumRecords() > 0){
						readRecord(1, rs);
						if (rs.getNumRecords() > 1) {
                        	readRecord(2, rs);
                        }
						flag = true;
	            } else {
                    // 没有存档时提示
                    GameSystem.showMessage(null, "无存档", 5, 5, false);
	            }
	            rs.closeRecordStore();

	    } catch(Exception e){
	        e.printStackTrace();
	        // 出错时也关闭记录集
	        if (rs != null) {
	        	try {
	        		rs.closeRecordStore();
	        	} catch (Exception e1) {
	        	}
	        }
	    }
    	return flag;
    }
    
    /**
     * type doubles as the record id. A one-byte record resets to a new game instead of being
     * parsed; other data goes to the reader matching type, and ids other than 1 and 2 are ignored.
     */
    private static void readRecord(int type, RecordStore rs) throws Exception {
    	DataInputStream dis = null;
		ByteArrayInputStream bais = null;
		byte[] data = rs.getRecord(type);
		// The host gives null for a record with no data, as the empty reserved block is.
		if (data == null) {
			return;
		}
		// 只有一个字节的记录是占位记录，按新游戏处理
		if(data.length == 1) {
			resetGame();
		}else {
	   		bais = new ByteArrayInputStream(data);
	   		dis = new DataInputStream(bais);
	   		switch (type) {
	   			case 1: // 读取游戏内数据
	   				readSave(dis);
	   				break;
	   			case 2:
	   				readReserved(dis);
	   				break;
	   			default:
	   				break;
	        }
	   		dis.close();
	   		bais.close();
    	}
    }
    
    /**
     * Called last in each menu frame, after the wheel, so anything drawn here appears on top.
     */
    private void drawOverlay(Painter g) {
    }
    
}
