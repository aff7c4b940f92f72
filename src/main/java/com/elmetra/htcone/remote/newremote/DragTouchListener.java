package com.elmetra.htcone.remote.newremote;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Touch handler for one remote button, backed by its config file. In edit mode it drags the
 * button, or the whole selection it belongs to, and saves the new centre position on release. In
 * remote mode it tints the button and starts or stops repeating its IR code.
 */
class DragTouchListener implements View.OnTouchListener
{
	final RemoteEditorActivity owner;
	final File file;
	final Button button;
	
	DragTouchListener (RemoteEditorActivity o, File f, Button b)
	{
		owner = o;
		file = f;
		button = b;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (owner.editMode) //layout editing mode
		{
	        switch (event.getAction())
	        {
	            case MotionEvent.ACTION_DOWN:
	            {
	            	// Mode switching stays off for the whole gesture and is turned back on at
	            	// ACTION_UP.
	            	owner.viewPager.setPagingEnabled (false);
	            	owner.isDragging = false;
	            	owner.touchStartX = event.getRawX();
	            	owner.touchStartY = event.getRawY();
			        
			        // Start positions come from the saved config, not the view. Config positions
			        // are button centres, while layout margins are top-left corners.
			        ButtonConfig config = new ButtonConfig (file);
			        owner.dragStartX = config.getPosX();
			        owner.dragStartY = config.getPosY();
		            break;
	            }
		 
		        case MotionEvent.ACTION_MOVE:
		        {
		        	// The offsets are start minus current, so they are subtracted from the start
		        	// position. For example, touch start 300 and now 340 gives diff -40, so the
		        	// new x is start + 40.
		        	int diffX = (int) (owner.touchStartX - event.getRawX());
		        	int diffY = (int) (owner.touchStartY - event.getRawY());
		        	double distance = Math.sqrt ((double) ((diffX*diffX) + (diffY*diffY)));
		        	
		        	// Once set, isDragging stays true until ACTION_UP, so coming back inside 50px
		        	// does not stop the drag.
		        	if (owner.isDragging || (distance > 50)) //only start dragging once the finger has moved more than 50px, or if already marked as dragging
		        	{
		        		owner.isDragging = true;
			        	// True only when this button is in the selection and the selection holds
			        	// more than one button. A lone selected or unselected button takes the
			        	// single-button branch.
			        	if (!(owner.selectedButtons.size()==0) && (owner.selectedButtons.containsKey (button) &&
			        		(!(owner.selectedButtons.containsKey (button)) || !(owner.selectedButtons.size() == 1)))) //if we're moving a selection set (and not  a single button from that selection)
			        	{
			        		Iterator iterator = owner.selectedButtons.entrySet().iterator();
			        		
			        		while (iterator.hasNext())
			        		{
			        			Map.Entry pairs = (Map.Entry) iterator.next();
								
								Button b = (Button) pairs.getKey();
								File f = (File)pairs.getValue();
								
		        				// Each move is computed from the saved position rather than the
		        				// current margins, so offsets do not add up across MOVE events.
		        				ButtonConfig config = new ButtonConfig (f);
		        				int oldX = (int) config.getPosX();
		        				int oldY = (int) config.getPosY();
		        				
		        				int newX = oldX - diffX;
		        				int newY = oldY - diffY;
		        				
		        				FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) b.getLayoutParams();
		        				
		        				param.leftMargin = newX - (b.getWidth() / 2);
		        				param.topMargin = newY - (b.getHeight() / 2);
		        				
		        				// When clamping on the left, the margin is set to 0 rather than
		        				// minX. Likewise the top clamp uses 0 rather than minY.
		        				if (param.leftMargin < owner.minX) //too far left
		        				{
		        					param.leftMargin = 0;
		        				}
		        				else if ((newX + (b.getWidth() / 2)) > owner.maxX) //too far right
		        				{
		        					param.leftMargin = owner.maxX - (b.getWidth());
		        				}
		        				
		        				if (param.topMargin < owner.minY) //too far up
		        				{
		        					param.topMargin = 0;
		        				}
		        				else if ((newY + (b.getHeight() / 2)) > owner.maxY) //too far down
		        				{
		        					param.topMargin = owner.maxY - (b.getHeight());
		        				}
		        			    b.setLayoutParams (param);
			        		}
	        			}
	        			else //only dragging a single button
	        			{
	        				int newX = owner.dragStartX - diffX;
	        				int newY = owner.dragStartY - diffY;
	        				int newOffsetX = newX - (v.getWidth() / 2);
	        				int newOffsetY = newY - (v.getHeight() / 2);
	        				FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) v.getLayoutParams();
	        				param.leftMargin = newOffsetX;
	        				param.topMargin = newOffsetY;
	        				
	        				if (param.leftMargin < owner.minX) //too far left
	        				{
	        					param.leftMargin = 0;
	        				}
	        				else if ((newX + (v.getWidth() / 2)) > owner.maxX) //too far right
	        				{
	        					param.leftMargin = owner.maxX - (v.getWidth());
	        				}
	        				
	        				if (param.topMargin < owner.minY) //too far up
	        				{
	        					param.topMargin = 0;
	        				}
	        				else if ((newY + (v.getHeight() / 2)) > owner.maxY) //too far down
	        				{
	        					param.topMargin = owner.maxY - (v.getHeight());
	        				}
	        				
		        			v.setLayoutParams (param);
	        			}
        			}

		            break;
		        }
		            
		        case MotionEvent.ACTION_UP:
		        	owner.viewPager.setPagingEnabled (true);
		        	
		            // A touch that never passed the 50px threshold returns false here and saves
		            // nothing.
		            if (owner.isDragging) //only pop actual button, drop into position if it was moved first
		            {
			        	int diffX1 = (int) (owner.touchStartX - event.getRawX());
			        	int diffY1 = (int) (owner.touchStartY - event.getRawY());
			        	
		            	if (!(owner.selectedButtons.size()==0) && (owner.selectedButtons.containsKey (button) &&
		            		(!(owner.selectedButtons.containsKey (button)) || !(owner.selectedButtons.size() == 1))))
		            	{
		            		// All selected files are snapshotted in one call before any file is
		            		// written, so one undo can restore the whole group.
		            		Iterator i = owner.selectedButtons.entrySet().iterator();
		        			
		        			ArrayList<File> previousPositions = new ArrayList<File>();
		        			
		        			while (i.hasNext()) //loop through selected buttons in set
		        			{
			        			Map.Entry pairs = (Map.Entry) i.next();
		        			    previousPositions.add ((File)pairs.getValue());
			        		}
							
							owner.saveHistoryBatch (previousPositions, owner.viewPager.getCurrentItem(), false); //take snapshot before changing anything, so undo can restore the old positions

			        		i = owner.selectedButtons.entrySet().iterator();
		        			while (i.hasNext()) //loop through selected buttons in set
		        			{
		        				Map.Entry pairs = (Map.Entry) i.next();
			        			
		        				int newButtonX = 0, newButtonY = 0;
		        				
		        				Button b = (Button) pairs.getKey();
								File f = (File)pairs.getValue();
								
		        				ButtonConfig config = new ButtonConfig (f);
		        				int oldX = (int) config.getPosX();
		        				int oldY = (int) config.getPosY();
		        				
		        				int newX = oldX - diffX1;
		        				int newY = oldY - diffY1;
		        				
		        				int newOffsetX = newX - (b.getWidth() / 2);
		        				int newOffsetY = newY - (b.getHeight() / 2);
		        				
		        				newButtonX = newX;
		        				newButtonY = newY;
		        				
		        				// The saved position is a centre, so clamping adds or removes half
		        				// the button size. This differs from the margin clamping used
		        				// during the move.
		        				if (newOffsetX < owner.minX) //too far left
		        				{
		        					newButtonX = owner.minX + (b.getWidth() / 2);
		        				}
		        				else if ((newX + (b.getWidth() / 2)) > owner.maxX) //too far right
		        				{
		        					newButtonX = owner.maxX - (b.getWidth() / 2); 
		        				}
		        				
		        				if (newOffsetY < owner.minY) //too far up
		        				{
		        					newButtonY =  owner.minY + (b.getHeight() / 2);
		        				}
		        				else if ((newY + (b.getHeight() / 2)) > owner.maxY) //too far down
		        				{
		        					newButtonY = owner.maxY - (b.getHeight() / 2);
		        				}
		        				
		        			    config.setPosition (newButtonX, newButtonY);
		        			    config.save (f);
		        			}
		            	}
		            	else //single button selected
		            	{
				        	//now save position
				        	ButtonConfig config = new ButtonConfig (file);
				        	
				        	// Without snapping, the saved position is the drag start plus the
				        	// finger offset, whatever the view currently shows.
				        	int newX = owner.dragStartX - diffX1;
				        	int newY = owner.dragStartY - diffY1;
				        	
				        	if (owner.gridShown) //using snap to grid
	        				{
	        					FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) v.getLayoutParams();
	        					//first snap to grid vertically
	        					int i = 0;
	        					int topMargin = param.topMargin;
	        					int buttonHeight = v.getHeight();
	        					int numVertLines = owner.gridRows.size();
	        					int numHorizLines = owner.gridColumns.size();
	        					// -100 marks that no line was found on that side, and every snap
	        					// test checks for it.
	        					int closestVertLineAbove = -100;
	        					int closestVertLineBelow = -100;
	        					
	        					// Skip lines above the top edge. The last one skipped is the
	        					// nearest line above.
	        					while (i < numVertLines && ((topMargin - owner.gridRows.get(i)) > 0)) //find last line that button is currently below
	        					{
	        						closestVertLineAbove = owner.gridRows.get(i);
	        						i++;
	        					}
	        					
	        					while (i < numVertLines && ((topMargin + buttonHeight - owner.gridRows.get(i)) > 0)) i++; //get to next grid line below button
	        					
	        					// The first line not above the bottom edge is the nearest line
	        					// below, if the grid has one.
	        					if (i < numVertLines &&((topMargin + buttonHeight - owner.gridRows.get(i)) <= 0)) //still on grid
	        					{
	        						closestVertLineBelow = owner.gridRows.get(i);
	        					}
	        					
	        					//do horiz
	        					i = 0;
	        					int leftMargin = param.leftMargin;
	        					int buttonWidth = v.getWidth();
	        					int closestHorizLineLeftOf = -100;
	        					int closestHorizLineRightOf = -100;
	        					
	        					while (i < numHorizLines && ((leftMargin - owner.gridColumns.get(i)) > 0))//find last line that button is currently right of
	        					{
	        						closestHorizLineLeftOf = owner.gridColumns.get(i);
	        						i++;
	        					}
	        					
	        					while (i < numHorizLines && ((leftMargin + buttonWidth - owner.gridColumns.get(i)) > 0))
	        					{
	        						i++; //get to next grid line right of button
	        					}
	        					
	        					if (i < numHorizLines &&((leftMargin + buttonWidth - owner.gridColumns.get(i)) <= 0)) //still on grid
	        					{
	        						closestHorizLineRightOf = owner.gridColumns.get(i);
	        					}
	        					
	        					// The distance to the line above counts from the line's far edge,
	        					// hence the added gridOffset. The button snaps just past the
	        					// line.
	        					int distToLineAbove = topMargin - (owner.gridOffset + closestVertLineAbove);
	        					int distToLineBelow = (closestVertLineBelow) - (topMargin + buttonHeight);
	        					
	        					int distToLineLeft = leftMargin - (owner.gridOffset + closestHorizLineLeftOf);
	        					int distToLineRight = (closestHorizLineRightOf) - (leftMargin + buttonWidth);
	        					
	        					//do snapping
	        					int maxSnapDist = owner.gridCellSize / 3; //maximum distance from button to grid for button to get snapped to it
	        					
	        					//VERTICAL
	        					if (distToLineAbove < maxSnapDist && -100 != closestVertLineAbove)
	        					{
	        						if (distToLineBelow < maxSnapDist && -100 != closestVertLineBelow) //can snap to above or below line
		        					{
		        						//choose the closer of two lines
		        						if (distToLineAbove <= distToLineBelow)
		        						{
		        							param.topMargin = owner.gridOffset + closestVertLineAbove;
		        							newY = (owner.gridOffset + closestVertLineAbove) + (buttonHeight / 2); //y is the centre of the button, not its top edge
		        						}
		        						else
		        						{
		        							param.topMargin = (closestVertLineBelow) - buttonHeight;
		        							newY = (closestVertLineBelow) - (buttonHeight / 2); //y is the centre of the button, not its top edge
		        						}
		        					}
		        					else //only near line above
		        					{
		        						param.topMargin = owner.gridOffset + closestVertLineAbove;
		        						newY = (owner.gridOffset + closestVertLineAbove) + (buttonHeight / 2); //y is the centre of the button, not its top edge
		        					}
	        					}
	        					else if (distToLineBelow < maxSnapDist && (-100 != closestVertLineBelow)) //only near line below
		        				{
		        					param.topMargin = (closestVertLineBelow) - buttonHeight;
		        					newY = (closestVertLineBelow) - (buttonHeight / 2); //y is the centre of the button, not its top edge
		        				}
	        					
	        					//HORIZONTAL	
	        					if (distToLineLeft < maxSnapDist && -100 != closestHorizLineLeftOf)
	        					{
	        						if (distToLineRight < maxSnapDist && -100 != closestHorizLineRightOf) //can snap to left or right line
		        					{
		        						//choose the closer of two lines
		        						if (distToLineLeft <= distToLineRight)
		        						{
		        							param.leftMargin = owner.gridOffset + closestHorizLineLeftOf;
		        							newX = (owner.gridOffset + closestHorizLineLeftOf) + (buttonWidth / 2); //x is the centre of the button, not its left edge
		        						}
		        						else
		        						{
		        							param.leftMargin = (closestHorizLineRightOf) - buttonWidth;
		        							newX = (closestHorizLineRightOf) - (buttonWidth / 2); //x is the centre of the button, not its left edge
		        						}
		        					}
		        					else //only near line left
		        					{
		        						param.leftMargin = owner.gridOffset + closestHorizLineLeftOf;
		        						newX = (owner.gridOffset + closestHorizLineLeftOf) + (buttonWidth / 2); //x is the centre of the button, not its left edge
		        					}
	        					}
	        					else if (distToLineRight < maxSnapDist && -100 != closestHorizLineRightOf) //only near line right
		        				{
		        					param.leftMargin = (closestHorizLineRightOf) - buttonWidth;
		        					newX = (closestHorizLineRightOf) - (buttonWidth / 2); //x is the centre of the button, not its left edge
		        				}
	        					
	        					v.setLayoutParams (param);
	        				}
				        	
				        	// Clamping runs after snapping, so a snapped centre is still pulled
				        	// back inside the bounds.
				        	if (newX - (v.getWidth() / 2) < owner.minX)
				        	{
				        		newX = owner.minX + (v.getWidth() / 2);
				        	}
				        	else if ((newX + (v.getWidth() / 2)) > owner.maxX)
				        	{
				        		newX = owner.maxX - (v.getWidth() / 2);
				        	}
				        	
				        	if (newY - (v.getHeight() / 2) < owner.minY)
				        	{
				        		newY = owner.minY + (v.getHeight() / 2);
				        	}
				        	else if ((newY + (v.getHeight() / 2)) > owner.maxY)
				        	{
				        		newY = owner.maxY - (v.getHeight() / 2);
				        	}
				        	
				        	config.setPosition (newX, newY);
				        	// The snapshot is taken before save, so it holds the old position.
				        	owner.saveHistory (file, owner.viewPager.getCurrentItem(), false); //have to  take snapshot or undo will use this
				        	config.save (file);
		            	}
			        	
		            	owner.isDragging = false;
		                return true;
		            } else
		            {
		                return false;
		            }
		        default:
		            break;
	        }
		}
        else //remote mode: pressing a button sends its IR code
        {
        	ButtonConfig config = new ButtonConfig (file);
	        final String type = config.getType();
	        final String color = config.getBgColor();
	        switch (event.getAction())
	        {
	            case MotionEvent.ACTION_DOWN:
			       // A copy of the background is mutated so the highlight does not tint other
			       // views that share the same drawable state.
			       Drawable newDrawa = button.getBackground().getConstantState().newDrawable();
			        	newDrawa.mutate();
			        	newDrawa.setColorFilter (Color.parseColor ("#01bbff"), PorterDuff.Mode.MULTIPLY);
			        	if (owner.jellyBean) button.setBackground (newDrawa);
				   		else button.setBackgroundDrawable (newDrawa);
				   		
				   		if (type.equals ("regular") || type.equals ("custom_IR_code"))
				   		{
				   			// A repeat is already running, so a second DOWN does not start another
				   			// handler.
				   			if (!(owner.repeatHandler == null)) return true;
				   			
					   		if (type.equals ("regular"))
					   		{
					   			owner.repeatIrCode = config.getIrCode();
					   		}
					   		else // custom IR button
					   		{
					   			owner.repeatIrCode = config.getCustomIr();
					   		}
				   			
				   			owner.repeatHandler = new Handler();
				   			// The first repeat fires 150ms after the press, and
				   			// PeriodicRefreshTask then reposts itself.
				   			owner.repeatHandler.postDelayed (owner.repeatTask, 50 * 3);
				   		}
				        // Returning false lets the button's own click handling also see the press.
				        return false;
			 
			        case MotionEvent.ACTION_UP:
				        // An empty colour means no tint. Otherwise the colour is stored as a
				        // decimal integer string, as written by ButtonColorPickerListener.
				        if (!(color.equals ("")))
				        {
				        	Drawable newDraw = button.getBackground().getConstantState().newDrawable();
				        	newDraw.mutate();
				        	newDraw.setColorFilter (Integer.valueOf (color), PorterDuff.Mode.MULTIPLY);
		        			if (owner.jellyBean) button.setBackground (newDraw);
	        				else button.setBackgroundDrawable (newDraw);
				        }
				        else
				        {
				        	Drawable newDraw = button.getBackground().getConstantState().newDrawable();
				        	newDraw.mutate();
				        	newDraw.clearColorFilter();
				        	if (owner.jellyBean) button.setBackground (newDraw);
	        				else button.setBackgroundDrawable (newDraw);
				        }
				        
				        if (type.equals ("regular") || type.equals ("custom_IR_code"))
				   		{
				   			if (owner.repeatHandler == null) return true;
				   			
				   			// Removing the callbacks and nulling the handler stops the
				   			// self-reposting task, and allows the next DOWN to start a new one.
				   			owner.repeatHandler.removeCallbacks (owner.repeatTask);
				   			owner.repeatHandler = null;
				   			owner.repeatIrCode = "";
				   		}
				        return false;
				        
				    // CANCEL restores the tint and stops the repeat in the same way as UP, so an
				    // interrupted press does not keep sending.
				    case MotionEvent.ACTION_CANCEL:
				        if (!(color.equals ("")))
				        {
				        	Drawable newDraw2 = button.getBackground().getConstantState().newDrawable();
				        	newDraw2.mutate();
				        	newDraw2.setColorFilter (Integer.valueOf (color), PorterDuff.Mode.MULTIPLY);
		        			if (owner.jellyBean) button.setBackground (newDraw2);
	        				else button.setBackgroundDrawable (newDraw2);
				        }
				        else
				        {
				        	Drawable newDraw2 = button.getBackground().getConstantState().newDrawable();
				        	newDraw2.mutate();
				        	newDraw2.clearColorFilter();
				        	if (owner.jellyBean) button.setBackground (newDraw2);
	        				else button.setBackgroundDrawable (newDraw2);
				        }
				        
				        if (type.equals ("regular") || type.equals ("custom_IR_code"))
				   		{
				   			if (owner.repeatHandler == null) return true;
				   			
				   			owner.repeatHandler.removeCallbacks (owner.repeatTask);
				   			owner.repeatHandler = null;
				   			owner.repeatIrCode = "";
				   		}
				        return false;
			        default: 
			        	return false;
	        }
        } //end else
        return false;
    }
}
