package com.braleza.pipeffect.Activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.braleza.pipeffect.R;
import com.braleza.pipeffect.magicbrush.MagicBrushView;

import java.util.Random;

// This custom class implements AdapterView.OnItemClickListener
// so that we can handle events when user touches the brush items
class MagicBrushItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The listener keeps the activity so it can swap the activity's brush view and reach its
     * adapter, container and resources. Most of the state it changes is static on
     * ImageEditingActivity and MagicBrushView.
     */
    final ImageEditingActivity editingActivity;
    // Constructor
    MagicBrushItemClickListener(ImageEditingActivity editingActivity){
        // One activity serves every click. Each click replaces magicBrushView on it, so the
        // reference held here never goes stale.
        this.editingActivity = editingActivity;
    }

    // Here we handle what happens when user clicks on
    // one of the brush items
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // Update the currently selected item & notify
        // the change to the adapter
        editingActivity.magicBrushAdapter.select(position);
        // The refresh is needed for the list to redraw with the new highlight once select has
        // recorded it.
        editingActivity.magicBrushAdapter.notifyDataSetChanged();

        // Here we save the item position that user has clicked on.
        // It decides below which brush bitmaps are loaded.
        ImageEditingActivity.selectedFontIndex = position;

        // Reset the brush mode and state.
        MagicBrushView.brushMode = 0;
        // Both fields are static, so this reset is seen by the outgoing view and by the one
        // created below alike.
        MagicBrushView.brushState=0;




        //Random Int
        Random rand=new Random();
        // nextInt() spans the whole int range, negatives included, which is why the sign is
        // flipped below.
        int randomValue=rand.nextInt();

        //make sure it is not negative
        if (randomValue<0) randomValue-=randomValue*2;

        // This value is recorded in layers by every branch except position 2. A position above 7
        // matches no branch, so it only stores the value here and leaves the views and bitmaps
        // unchanged.
        editingActivity.brushIndex=randomValue;

        // Load the brush bitmaps of the selected item
        if(ImageEditingActivity.selectedFontIndex==0) {
            // selectedFontIndex is static and was just set from position, so this chain picks the
            // clicked item's branch. The snapshot is taken before removeView so the outgoing brush
            // is still a child of the container it is drawn from. It then stays on screen through
            // magicImageView.
            MagicBrushView.brushState=0;
            //add to layers
            editingActivity.layers.add(editingActivity.brushIndex);

            //save current Brush as bitmap
            ImageEditingActivity.brushBitmap = editingActivity.drawViewToBitmap(ImageEditingActivity.magicBrushContainer);

            //push the saved bitmap to imageview
            editingActivity.magicImageView.setImageBitmap(ImageEditingActivity.brushBitmap);

            //invalidate the brush container
            ImageEditingActivity.magicBrushContainer.invalidate();

            //remove the view from container
            ImageEditingActivity.magicBrushContainer.removeView(editingActivity.magicBrushView);

            //rotate the matrix by the previous position
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //create a new brush object
            editingActivity.magicBrushView = new MagicBrushView(editingActivity);

            //load the four brush bitmaps
            ImageEditingActivity.sourceBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.h2);
            // decodeResource returns null when a drawable cannot be decoded, and the scaling below
            // would then throw. All four drawables must therefore decode. Here the 2 drawable is
            // the source and the 1 drawable feeds tempBitmap.
            ImageEditingActivity.tempBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.h1);
            ImageEditingActivity.undoBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.h3);
            ImageEditingActivity.overlayBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.h4);

            //resize bitmaps
            ImageEditingActivity.sourceBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.sourceBitmap,70,70,true);
            // Scaling ignores the aspect ratio of the drawable. Each bitmap becomes a square of
            // 70, 45, 60 or 40 pixels.
            ImageEditingActivity.tempBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.tempBitmap,45,45,true);
            ImageEditingActivity.undoBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.undoBitmap,60,60,true);
            ImageEditingActivity.overlayBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.overlayBitmap,40,40,true);


            //rotate the bitmaps by random angles
            ImageEditingActivity.sourceBitmap=Bitmap.createBitmap(ImageEditingActivity.sourceBitmap,0,0,ImageEditingActivity.sourceBitmap.getWidth(),ImageEditingActivity.sourceBitmap.getHeight(),ImageEditingActivity.matrix,true);

            // sourceBitmap was rotated above with the matrix as it stood before this draw, so it
            // reflects earlier clicks, not this one. angleIndex serves both as an index into
            // rotationAngles and, at the end of the branch, as a rotation in degrees. rotationAngles must
            // cover every value randomInt(0,12) can return.
            ImageEditingActivity.angleIndex=ImageEditingActivity.randomInt(0,12);
            int deg=ImageEditingActivity.rotationAngles[ImageEditingActivity.angleIndex];
            // postRotate adds to the current rotation instead of replacing it, and the shared
            // matrix is never reset here. Turns therefore pile up across clicks. For example, a
            // matrix at 5 degrees followed by 180 and a 30 degree entry ends at 215 degrees.
            ImageEditingActivity.matrix.postRotate(180);
            ImageEditingActivity.matrix.postRotate(deg);
            // previewBitmap is derived from tempBitmap. tempBitmap itself stays at its unrotated
            // 45x45 size.
            ImageEditingActivity.previewBitmap=Bitmap.createBitmap(ImageEditingActivity.tempBitmap,0,0,ImageEditingActivity.tempBitmap.getWidth(),ImageEditingActivity.tempBitmap.getHeight(),ImageEditingActivity.matrix,true);

            // undoBitmap uses exactly the matrix that produced previewBitmap, so both carry the
            // same angle.
            ImageEditingActivity.undoBitmap=Bitmap.createBitmap(ImageEditingActivity.undoBitmap,0,0,ImageEditingActivity.undoBitmap.getWidth(),ImageEditingActivity.undoBitmap.getHeight(),ImageEditingActivity.matrix,true);

            // This is a second, independent draw, so the overlay usually gets one more turn than
            // the preview and undo bitmaps.
            int overlayIndex=ImageEditingActivity.randomInt(0,12);
            int overlayDeg=ImageEditingActivity.rotationAngles[overlayIndex];
            ImageEditingActivity.matrix.postRotate(overlayDeg);
            // createBitmap with a rotating matrix returns the rotated bounding box, so sizes grow.
            // A 40x40 square turned 45 degrees comes out about 57x57, and the 70x70 source about
            // 99x99.
            ImageEditingActivity.overlayBitmap=Bitmap.createBitmap(ImageEditingActivity.overlayBitmap,0,0,ImageEditingActivity.overlayBitmap.getWidth(),ImageEditingActivity.overlayBitmap.getHeight(),ImageEditingActivity.matrix,true);
            // This turn stays in the matrix. The next click rotates by the same angleIndex
            // again before building sourceBitmap, so the value counts twice. For example, position
            // 4 adds 4 degrees here and 4 more there, 8 in all.
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //the custom view is added to container containing all brush views
            ImageEditingActivity.magicBrushContainer.addView(editingActivity.magicBrushView);

        } else if(ImageEditingActivity.selectedFontIndex==1){

            MagicBrushView.brushState=0;
            //add to layers
            editingActivity.layers.add(editingActivity.brushIndex);

            //save current Brush as bitmap
            ImageEditingActivity.brushBitmap = editingActivity.drawViewToBitmap(ImageEditingActivity.magicBrushContainer);

            //push the saved bitmap to imageview
            editingActivity.magicImageView.setImageBitmap(ImageEditingActivity.brushBitmap);

            //invalidate the brush container
            ImageEditingActivity.magicBrushContainer.invalidate();

            //remove the view from container
            ImageEditingActivity.magicBrushContainer.removeView(editingActivity. magicBrushView);

            //rotate the matrix by the previous position
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //create a new brush object
            editingActivity.magicBrushView = new MagicBrushView(editingActivity);

            //load the four brush bitmaps
            ImageEditingActivity.sourceBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.bb2);
            // Same sequence as position 0, using the bb drawables, with bb2 as the source.
            ImageEditingActivity.tempBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.bb1);
            ImageEditingActivity.undoBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.bb3);
            ImageEditingActivity.overlayBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.bb4);

            //resize bitmaps
            ImageEditingActivity.sourceBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.sourceBitmap,70,70,true);
            ImageEditingActivity.tempBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.tempBitmap,45,45,true);
            ImageEditingActivity.undoBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.undoBitmap,60,60,true);
            ImageEditingActivity.overlayBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.overlayBitmap,40,40,true);


            //rotate the bitmaps by random angles
            ImageEditingActivity.sourceBitmap=Bitmap.createBitmap(ImageEditingActivity.sourceBitmap,0,0,ImageEditingActivity.sourceBitmap.getWidth(),ImageEditingActivity.sourceBitmap.getHeight(),ImageEditingActivity.matrix,true);

            // The old position has already been applied to the matrix above, so overwriting it
            // here is safe for this click.
            ImageEditingActivity.angleIndex=ImageEditingActivity.randomInt(0,12);
            int deg=ImageEditingActivity.rotationAngles[ImageEditingActivity.angleIndex];
            ImageEditingActivity.matrix.postRotate(180);
            ImageEditingActivity.matrix.postRotate(deg);
            ImageEditingActivity.previewBitmap=Bitmap.createBitmap(ImageEditingActivity.tempBitmap,0,0,ImageEditingActivity.tempBitmap.getWidth(),ImageEditingActivity.tempBitmap.getHeight(),ImageEditingActivity.matrix,true);

            ImageEditingActivity.undoBitmap=Bitmap.createBitmap(ImageEditingActivity.undoBitmap,0,0,ImageEditingActivity.undoBitmap.getWidth(),ImageEditingActivity.undoBitmap.getHeight(),ImageEditingActivity.matrix,true);

            int overlayIndex=ImageEditingActivity.randomInt(0,12);
            int overlayDeg=ImageEditingActivity.rotationAngles[overlayIndex];
            ImageEditingActivity.matrix.postRotate(overlayDeg);
            ImageEditingActivity.overlayBitmap=Bitmap.createBitmap(ImageEditingActivity.overlayBitmap,0,0,ImageEditingActivity.overlayBitmap.getWidth(),ImageEditingActivity.overlayBitmap.getHeight(),ImageEditingActivity.matrix,true);
            // The new view is added only after all four static bitmaps are reassigned. Its first
            // draw, which comes after this handler returns, therefore sees this click's bitmaps.
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //the custom view is added to container containing all brush views
            ImageEditingActivity.magicBrushContainer.addView(editingActivity.magicBrushView);

        } else if(ImageEditingActivity.selectedFontIndex==2){

            // Unlike the other branches, this one adds nothing to layers and does not rotate by
            // the previous position before creating the new view.
            MagicBrushView.brushState=0;

            //save current Brush as bitmap
            ImageEditingActivity.brushBitmap = editingActivity. drawViewToBitmap(ImageEditingActivity.magicBrushContainer);

            //push the saved bitmap to imageview
            editingActivity.magicImageView.setImageBitmap(ImageEditingActivity.brushBitmap);

            //invalidate the brush container
            ImageEditingActivity.magicBrushContainer.invalidate();

            //remove the view from container
            ImageEditingActivity.magicBrushContainer.removeView(editingActivity. magicBrushView);

            //create a new brush object
            editingActivity.magicBrushView = new MagicBrushView(editingActivity);

            // pick a random position
            ImageEditingActivity.angleIndex=ImageEditingActivity.randomInt(0,12);

            //load the four brush bitmaps
            ImageEditingActivity.sourceBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.stt1);
            // Here the numbering follows the field order: stt1 is the source and stt2 feeds
            // tempBitmap.
            ImageEditingActivity.tempBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.stt2);
            ImageEditingActivity.undoBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.stt3);
            ImageEditingActivity.overlayBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.stt4);
            // The rotation before scaling uses the position drawn just above, not the previous
            // click's.
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);
            //resize bitmaps
            ImageEditingActivity.sourceBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.sourceBitmap,70,70,true);
            ImageEditingActivity.tempBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.tempBitmap,45,45,true);
            ImageEditingActivity.undoBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.undoBitmap,60,60,true);
            ImageEditingActivity.overlayBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.overlayBitmap,40,40,true);


            //rotate the bitmaps by random angles
            ImageEditingActivity.sourceBitmap=Bitmap.createBitmap(ImageEditingActivity.sourceBitmap,0,0,ImageEditingActivity.sourceBitmap.getWidth(),ImageEditingActivity.sourceBitmap.getHeight(),ImageEditingActivity.matrix,true);

            // The earlier draw is replaced here. Only this second value indexes rotationAngles and is
            // carried into the next click.
            ImageEditingActivity.angleIndex=ImageEditingActivity.randomInt(0,12);
            int deg=ImageEditingActivity.rotationAngles[ImageEditingActivity.angleIndex];
            ImageEditingActivity.matrix.postRotate(180);
            ImageEditingActivity.matrix.postRotate(deg);
            ImageEditingActivity.previewBitmap=Bitmap.createBitmap(ImageEditingActivity.tempBitmap,0,0,ImageEditingActivity.tempBitmap.getWidth(),ImageEditingActivity.tempBitmap.getHeight(),ImageEditingActivity.matrix,true);

            ImageEditingActivity.undoBitmap=Bitmap.createBitmap(ImageEditingActivity.undoBitmap,0,0,ImageEditingActivity.undoBitmap.getWidth(),ImageEditingActivity.undoBitmap.getHeight(),ImageEditingActivity.matrix,true);

            int overlayIndex=ImageEditingActivity.randomInt(0,12);
            int overlayDeg=ImageEditingActivity.rotationAngles[overlayIndex];
            ImageEditingActivity.matrix.postRotate(overlayDeg);
            ImageEditingActivity.overlayBitmap=Bitmap.createBitmap(ImageEditingActivity.overlayBitmap,0,0,ImageEditingActivity.overlayBitmap.getWidth(),ImageEditingActivity.overlayBitmap.getHeight(),ImageEditingActivity.matrix,true);
            // As in position 0, this leftover turn is applied again at the start of the next
            // click.
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            // add the custom view to container containing all brush views
            ImageEditingActivity.magicBrushContainer.addView(editingActivity.magicBrushView);

        } else  if(ImageEditingActivity.selectedFontIndex==3){

            MagicBrushView.brushState=0;
            //add to layers
            editingActivity.layers.add(editingActivity.brushIndex);

            //save current Brush as bitmap
            ImageEditingActivity.brushBitmap = editingActivity. drawViewToBitmap(ImageEditingActivity.magicBrushContainer);

            //push the saved bitmap to imageview
            editingActivity.magicImageView.setImageBitmap(ImageEditingActivity.brushBitmap);

            //invalidate the brush container
            ImageEditingActivity.magicBrushContainer.invalidate();

            //remove the view from container
            ImageEditingActivity.magicBrushContainer.removeView(editingActivity. magicBrushView);

            //rotate the matrix by the previous position
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //create a new brush object
            editingActivity.magicBrushView = new MagicBrushView(editingActivity);

            //load the four brush bitmaps
            ImageEditingActivity.sourceBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.ss1);
            // Same sequence as position 0, using the ss drawables, with ss1 as the source.
            ImageEditingActivity.tempBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.ss2);
            ImageEditingActivity.undoBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.ss3);
            ImageEditingActivity.overlayBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.ss4);

            //resize bitmaps
            ImageEditingActivity.sourceBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.sourceBitmap,70,70,true);
            ImageEditingActivity.tempBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.tempBitmap,45,45,true);
            ImageEditingActivity.undoBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.undoBitmap,60,60,true);
            ImageEditingActivity.overlayBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.overlayBitmap,40,40,true);


            //rotate the bitmaps by random angles
            ImageEditingActivity.sourceBitmap=Bitmap.createBitmap(ImageEditingActivity.sourceBitmap,0,0,ImageEditingActivity.sourceBitmap.getWidth(),ImageEditingActivity.sourceBitmap.getHeight(),ImageEditingActivity.matrix,true);

            // The source was rotated before this draw, so it does not include the new position.
            ImageEditingActivity.angleIndex=ImageEditingActivity.randomInt(0,12);
            int deg=ImageEditingActivity.rotationAngles[ImageEditingActivity.angleIndex];
            ImageEditingActivity.matrix.postRotate(180);
            ImageEditingActivity.matrix.postRotate(deg);
            ImageEditingActivity.previewBitmap=Bitmap.createBitmap(ImageEditingActivity.tempBitmap,0,0,ImageEditingActivity.tempBitmap.getWidth(),ImageEditingActivity.tempBitmap.getHeight(),ImageEditingActivity.matrix,true);

            ImageEditingActivity.undoBitmap=Bitmap.createBitmap(ImageEditingActivity.undoBitmap,0,0,ImageEditingActivity.undoBitmap.getWidth(),ImageEditingActivity.undoBitmap.getHeight(),ImageEditingActivity.matrix,true);

            int overlayIndex=ImageEditingActivity.randomInt(0,12);
            int overlayDeg=ImageEditingActivity.rotationAngles[overlayIndex];
            ImageEditingActivity.matrix.postRotate(overlayDeg);
            ImageEditingActivity.overlayBitmap=Bitmap.createBitmap(ImageEditingActivity.overlayBitmap,0,0,ImageEditingActivity.overlayBitmap.getWidth(),ImageEditingActivity.overlayBitmap.getHeight(),ImageEditingActivity.matrix,true);
            // The turn left here carries into the next click's source rotation.
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //the custom view is added to container containing all brush views
            ImageEditingActivity.magicBrushContainer.addView(editingActivity.magicBrushView);

        } else if(ImageEditingActivity.selectedFontIndex==4){

            MagicBrushView.brushState=0;
            //add to layers
            editingActivity.layers.add(editingActivity.brushIndex);

            //save current Brush as bitmap
            ImageEditingActivity.brushBitmap = editingActivity. drawViewToBitmap(ImageEditingActivity.magicBrushContainer);

            //push the saved bitmap to imageview
            editingActivity.magicImageView.setImageBitmap(ImageEditingActivity.brushBitmap);

            //invalidate the brush container
            ImageEditingActivity.magicBrushContainer.invalidate();

            //remove the view from container
            ImageEditingActivity.magicBrushContainer.removeView(editingActivity. magicBrushView);

            //rotate the matrix by the previous position
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //create a new brush object
            editingActivity.magicBrushView = new MagicBrushView(editingActivity);

            //load the four brush bitmaps
            ImageEditingActivity.sourceBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.ff1);
            // Same sequence as position 0, using the ff drawables, with ff1 as the source.
            ImageEditingActivity.tempBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.ff2);
            ImageEditingActivity.undoBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.ff3);
            ImageEditingActivity.overlayBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.ff4);

            //resize bitmaps
            ImageEditingActivity.sourceBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.sourceBitmap,70,70,true);
            ImageEditingActivity.tempBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.tempBitmap,45,45,true);
            ImageEditingActivity.undoBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.undoBitmap,60,60,true);
            ImageEditingActivity.overlayBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.overlayBitmap,40,40,true);


            //rotate the bitmaps by random angles
            ImageEditingActivity.sourceBitmap=Bitmap.createBitmap(ImageEditingActivity.sourceBitmap,0,0,ImageEditingActivity.sourceBitmap.getWidth(),ImageEditingActivity.sourceBitmap.getHeight(),ImageEditingActivity.matrix,true);

            // The source was rotated before this draw, so it does not include the new position.
            ImageEditingActivity.angleIndex=ImageEditingActivity.randomInt(0,12);
            int deg=ImageEditingActivity.rotationAngles[ImageEditingActivity.angleIndex];
            ImageEditingActivity.matrix.postRotate(180);
            ImageEditingActivity.matrix.postRotate(deg);
            ImageEditingActivity.previewBitmap=Bitmap.createBitmap(ImageEditingActivity.tempBitmap,0,0,ImageEditingActivity.tempBitmap.getWidth(),ImageEditingActivity.tempBitmap.getHeight(),ImageEditingActivity.matrix,true);

            ImageEditingActivity.undoBitmap=Bitmap.createBitmap(ImageEditingActivity.undoBitmap,0,0,ImageEditingActivity.undoBitmap.getWidth(),ImageEditingActivity.undoBitmap.getHeight(),ImageEditingActivity.matrix,true);

            int overlayIndex=ImageEditingActivity.randomInt(0,12);
            int overlayDeg=ImageEditingActivity.rotationAngles[overlayIndex];
            ImageEditingActivity.matrix.postRotate(overlayDeg);
            ImageEditingActivity.overlayBitmap=Bitmap.createBitmap(ImageEditingActivity.overlayBitmap,0,0,ImageEditingActivity.overlayBitmap.getWidth(),ImageEditingActivity.overlayBitmap.getHeight(),ImageEditingActivity.matrix,true);
            // The turn left here carries into the next click's source rotation.
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //the custom view is added to container containing all brush views
            ImageEditingActivity.magicBrushContainer.addView(editingActivity.magicBrushView);

        } else if(ImageEditingActivity.selectedFontIndex==5){

            MagicBrushView.brushState=0;
            //add to layers
            editingActivity.layers.add(editingActivity.brushIndex);

            //save current Brush as bitmap
            ImageEditingActivity.brushBitmap = editingActivity. drawViewToBitmap(ImageEditingActivity.magicBrushContainer);

            //push the saved bitmap to imageview
            editingActivity.magicImageView.setImageBitmap(ImageEditingActivity.brushBitmap);

            //invalidate the brush container
            ImageEditingActivity.magicBrushContainer.invalidate();

            //remove the view from container
            ImageEditingActivity.magicBrushContainer.removeView(editingActivity. magicBrushView);

            //rotate the matrix by the previous position
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //create a new brush object
            editingActivity.magicBrushView = new MagicBrushView(editingActivity);

            //load the four brush bitmaps
            ImageEditingActivity.sourceBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.m1);
            // Same sequence as position 0, using the m drawables, with m1 as the source.
            ImageEditingActivity.tempBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.m2);
            ImageEditingActivity.undoBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.m3);
            ImageEditingActivity.overlayBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.m4);

            //resize bitmaps
            ImageEditingActivity.sourceBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.sourceBitmap,70,70,true);
            ImageEditingActivity.tempBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.tempBitmap,45,45,true);
            ImageEditingActivity.undoBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.undoBitmap,60,60,true);
            ImageEditingActivity.overlayBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.overlayBitmap,40,40,true);


            //rotate the bitmaps by random angles
            ImageEditingActivity.sourceBitmap=Bitmap.createBitmap(ImageEditingActivity.sourceBitmap,0,0,ImageEditingActivity.sourceBitmap.getWidth(),ImageEditingActivity.sourceBitmap.getHeight(),ImageEditingActivity.matrix,true);

            // The source was rotated before this draw, so it does not include the new position.
            ImageEditingActivity.angleIndex=ImageEditingActivity.randomInt(0,12);
            int deg=ImageEditingActivity.rotationAngles[ImageEditingActivity.angleIndex];
            ImageEditingActivity.matrix.postRotate(180);
            ImageEditingActivity.matrix.postRotate(deg);
            ImageEditingActivity.previewBitmap=Bitmap.createBitmap(ImageEditingActivity.tempBitmap,0,0,ImageEditingActivity.tempBitmap.getWidth(),ImageEditingActivity.tempBitmap.getHeight(),ImageEditingActivity.matrix,true);

            ImageEditingActivity.undoBitmap=Bitmap.createBitmap(ImageEditingActivity.undoBitmap,0,0,ImageEditingActivity.undoBitmap.getWidth(),ImageEditingActivity.undoBitmap.getHeight(),ImageEditingActivity.matrix,true);

            int overlayIndex=ImageEditingActivity.randomInt(0,12);
            int overlayDeg=ImageEditingActivity.rotationAngles[overlayIndex];
            ImageEditingActivity.matrix.postRotate(overlayDeg);
            ImageEditingActivity.overlayBitmap=Bitmap.createBitmap(ImageEditingActivity.overlayBitmap,0,0,ImageEditingActivity.overlayBitmap.getWidth(),ImageEditingActivity.overlayBitmap.getHeight(),ImageEditingActivity.matrix,true);
            // The turn left here carries into the next click's source rotation.
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //the custom view is added to container containing all brush views
            ImageEditingActivity.magicBrushContainer.addView(editingActivity.magicBrushView);

        } else if(ImageEditingActivity.selectedFontIndex==6){

            MagicBrushView.brushState=0;
            //add to layers
            editingActivity.layers.add(editingActivity.brushIndex);

            //save current Brush as bitmap
            ImageEditingActivity.brushBitmap = editingActivity. drawViewToBitmap(ImageEditingActivity.magicBrushContainer);

            //push the saved bitmap to imageview
            editingActivity.magicImageView.setImageBitmap(ImageEditingActivity.brushBitmap);

            //invalidate the brush container
            ImageEditingActivity.magicBrushContainer.invalidate();

            //remove the view from container
            ImageEditingActivity.magicBrushContainer.removeView(editingActivity. magicBrushView);

            //rotate the matrix by the previous position
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //create a new brush object
            editingActivity.magicBrushView = new MagicBrushView(editingActivity);

            //load the four brush bitmaps
            ImageEditingActivity.sourceBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.but1);
            // Same sequence as position 0, using the but drawables, with but1 as the source.
            ImageEditingActivity.tempBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.but2);
            ImageEditingActivity.undoBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.but3);
            // The overlay comes from butterflymix rather than a fourth numbered drawable. It is
            // still scaled to 40x40 below.
            ImageEditingActivity.overlayBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.butterflymix);

            //resize bitmaps
            ImageEditingActivity.sourceBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.sourceBitmap,70,70,true);
            ImageEditingActivity.tempBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.tempBitmap,45,45,true);
            ImageEditingActivity.undoBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.undoBitmap,60,60,true);
            ImageEditingActivity.overlayBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.overlayBitmap,40,40,true);


            //rotate the bitmaps by random angles
            ImageEditingActivity.sourceBitmap=Bitmap.createBitmap(ImageEditingActivity.sourceBitmap,0,0,ImageEditingActivity.sourceBitmap.getWidth(),ImageEditingActivity.sourceBitmap.getHeight(),ImageEditingActivity.matrix,true);

            // The source was rotated before this draw, so it does not include the new position.
            ImageEditingActivity.angleIndex=ImageEditingActivity.randomInt(0,12);
            int deg=ImageEditingActivity.rotationAngles[ImageEditingActivity.angleIndex];
            ImageEditingActivity.matrix.postRotate(180);
            ImageEditingActivity.matrix.postRotate(deg);
            ImageEditingActivity.previewBitmap=Bitmap.createBitmap(ImageEditingActivity.tempBitmap,0,0,ImageEditingActivity.tempBitmap.getWidth(),ImageEditingActivity.tempBitmap.getHeight(),ImageEditingActivity.matrix,true);

            ImageEditingActivity.undoBitmap=Bitmap.createBitmap(ImageEditingActivity.undoBitmap,0,0,ImageEditingActivity.undoBitmap.getWidth(),ImageEditingActivity.undoBitmap.getHeight(),ImageEditingActivity.matrix,true);

            int overlayIndex=ImageEditingActivity.randomInt(0,12);
            int overlayDeg=ImageEditingActivity.rotationAngles[overlayIndex];
            ImageEditingActivity.matrix.postRotate(overlayDeg);
            ImageEditingActivity.overlayBitmap=Bitmap.createBitmap(ImageEditingActivity.overlayBitmap,0,0,ImageEditingActivity.overlayBitmap.getWidth(),ImageEditingActivity.overlayBitmap.getHeight(),ImageEditingActivity.matrix,true);
            // The turn left here carries into the next click's source rotation.
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //the custom view is added to container containing all brush views
            ImageEditingActivity.magicBrushContainer.addView(editingActivity.magicBrushView);

        } else if(ImageEditingActivity.selectedFontIndex==7){

            MagicBrushView.brushState=0;
            //add to layers
            editingActivity.layers.add(editingActivity.brushIndex);

            //save current Brush as bitmap
            ImageEditingActivity.brushBitmap = editingActivity. drawViewToBitmap(ImageEditingActivity.magicBrushContainer);

            //push the saved bitmap to imageview
            editingActivity.magicImageView.setImageBitmap(ImageEditingActivity.brushBitmap);

            //invalidate the brush container
            ImageEditingActivity.magicBrushContainer.invalidate();

            //remove the view from container
            ImageEditingActivity.magicBrushContainer.removeView(editingActivity. magicBrushView);

            //rotate the matrix by the previous position
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //create a new brush object
            editingActivity.magicBrushView = new MagicBrushView(editingActivity);

            //load the four brush bitmaps
            ImageEditingActivity.sourceBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.c1);
            // Same sequence as position 0, using the c drawables, with c1 as the source.
            ImageEditingActivity.tempBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.c2);
            ImageEditingActivity.undoBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.c3);
            ImageEditingActivity.overlayBitmap= BitmapFactory.decodeResource(editingActivity.getResources(),R.drawable.c4);

            //resize bitmaps
            ImageEditingActivity.sourceBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.sourceBitmap,70,70,true);
            ImageEditingActivity.tempBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.tempBitmap,45,45,true);
            ImageEditingActivity.undoBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.undoBitmap,60,60,true);
            ImageEditingActivity.overlayBitmap= Bitmap.createScaledBitmap(ImageEditingActivity.overlayBitmap,40,40,true);


            //rotate the bitmaps by random angles
            ImageEditingActivity.sourceBitmap=Bitmap.createBitmap(ImageEditingActivity.sourceBitmap,0,0,ImageEditingActivity.sourceBitmap.getWidth(),ImageEditingActivity.sourceBitmap.getHeight(),ImageEditingActivity.matrix,true);

            // The source was rotated before this draw, so it does not include the new position.
            ImageEditingActivity.angleIndex=ImageEditingActivity.randomInt(0,12);
            int deg=ImageEditingActivity.rotationAngles[ImageEditingActivity.angleIndex];
            ImageEditingActivity.matrix.postRotate(180);
            ImageEditingActivity.matrix.postRotate(deg);
            ImageEditingActivity.previewBitmap=Bitmap.createBitmap(ImageEditingActivity.tempBitmap,0,0,ImageEditingActivity.tempBitmap.getWidth(),ImageEditingActivity.tempBitmap.getHeight(),ImageEditingActivity.matrix,true);

            ImageEditingActivity.undoBitmap=Bitmap.createBitmap(ImageEditingActivity.undoBitmap,0,0,ImageEditingActivity.undoBitmap.getWidth(),ImageEditingActivity.undoBitmap.getHeight(),ImageEditingActivity.matrix,true);

            int overlayIndex=ImageEditingActivity.randomInt(0,12);
            int overlayDeg=ImageEditingActivity.rotationAngles[overlayIndex];
            ImageEditingActivity.matrix.postRotate(overlayDeg);
            ImageEditingActivity.overlayBitmap=Bitmap.createBitmap(ImageEditingActivity.overlayBitmap,0,0,ImageEditingActivity.overlayBitmap.getWidth(),ImageEditingActivity.overlayBitmap.getHeight(),ImageEditingActivity.matrix,true);
            // This is the last branch. Any larger position falls through with the old view and
            // bitmaps still in place.
            ImageEditingActivity.matrix.postRotate(ImageEditingActivity.angleIndex);

            //the custom view is added to container containing all brush views
            ImageEditingActivity.magicBrushContainer.addView(editingActivity. magicBrushView);

        }



    }
}
