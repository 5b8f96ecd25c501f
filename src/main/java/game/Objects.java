/*
 * Holds one image with its current position (x, y), a target position (ox, oy) and a size; run()
 * compares the two positions to keep snapped current, and paint() draws at the current position,
 * not the target.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Objects {
	int x;
	int y;
	int ox;
	int oy;
	Image obj;
	int width;
	int height;
	boolean snapped;
	
	/**
	 * Not set by the constructor, so it stays 0 and run() tracks snapped unless a caller changes
	 * it.
	 */
	int type;
	public Objects(final int xx, final int yy,Image object,int origX,int origY,int obwidth,int obheight){
		this.x=xx;
		this.y=yy;
		this.obj=object;
		this.ox=origX;
		this.oy=origY;
		this.width=obwidth;
		this.height=obheight;
		this.snapped=false;
	}
	 public void setOriginXY(int orX,int orY){
		 this.ox=orX;
		 this.oy=orY;
	 }
	 /**
	  * Sets the target together with the stored size.
	  */
	 public void setOriginWidth(int orX,int orY,int oWid,int oHt){
		 this.ox=orX;
		 this.oy=orY;
		 this.width=oWid;
		 this.height=oHt;
	 }
	 public void run(){
		 	// Only type 0 objects update snapped: seated means on the target, (x, y) == (ox, oy).
		 	if(type==0)
		 	if(x==ox && y==oy){
		 		this.snapped =true;
		 	}else{
		 		this.snapped=false;
		 	}
	 }
	 public void paint(Graphics g){
		 g.drawImage(obj, this.x, this.y, Graphics.TOP|Graphics.LEFT );
	 }
}
