package graph.animation;

import java.util.ArrayList;

/**
 * Plays a part on this thread, frame by frame over its delay, and tells the views and listeners
 * after each frame.
 */
public class Broadcaster {
   private final ArrayList<Object> receivers = new ArrayList<>();

   public void add(graph.view.View view) {
      receivers.add(view);
   }

   public void add(Runnable listener) {
      receivers.add(listener);
   }

   public void play(Part part) {
      part.refresh();
      long start = System.currentTimeMillis();
      double t;
      do {
         t = part.getDelay() <= 0 ? 1 : Math.min(1, (System.currentTimeMillis() - start) / (double)part.getDelay());
         part.setZoom(t);
         for(Object r : receivers) {
            if(r instanceof Runnable) {
               ((Runnable)r).run();
            } else {
               ((graph.view.View)r).repaint();
            }
         }
      } while(t < 1);
      part.dispose();
   }
}
