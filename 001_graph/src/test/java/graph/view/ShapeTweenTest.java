package graph.view;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class ShapeTweenTest {
   @Test
   void tweenMovesNodeAndRestorerPutsItBack() {
      NodeBox node = new NodeBox();
      node.setLocation(0, 0);
      PositionRestorer restorer = new PositionRestorer(null, node);
      ArrayList<String> calls = new ArrayList<>();
      MoveListener l = new MoveListener() {
         public void begin(NodeBox n) {
            calls.add("begin");
         }

         public void end(NodeBox n) {
            calls.add("end");
         }
      };
      graph.util.Position target = new graph.util.Position() {
         public double getX() {
            return 100;
         }

         public double getY() {
            return 40;
         }
      };
      ShapeTween tween = new ShapeTween(node, target, Clock.SYSTEM, 0, l);
      tween.initAnimation();
      tween.calcFrame(0.5);
      assertEquals(50, node.getX(), 1e-9);
      assertEquals(20, node.getY(), 1e-9);
      tween.calcFrame(1);
      assertEquals(100, node.getX(), 1e-9);
      tween.disposeAnimation();
      assertEquals(java.util.List.of("begin", "end"), calls);
      tween.restore();
      assertEquals(0, node.getX(), 1e-9);
      node.setLocation(70, 70);
      restorer.apply();
      assertEquals(15, node.getCenterX(), 1e-9);
   }
}
