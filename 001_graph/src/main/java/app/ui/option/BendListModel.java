package app.ui.option;

import graph.base.BendList;

/**
 * An image model that keeps the list of images chosen so far, each once.
 */
class BendListModel implements ImageModel {
   private final BendList images;

   BendListModel(BendList images) {
      this.images = images;
   }

   public void setImageValue(ImageValue value) {
      if(!images.contains(value)) {
         images.add(value);
      }
   }
}
