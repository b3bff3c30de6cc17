package graph.view;

/**
 * A named set of handlers an editor works with.
 */
final class ModeContext {
   final String name;
   yd nodeStyleHandler;
   BK labelHandler;
   yi portHandler;
   b7 clipHandler;
   qW selectionModel;
   To pathCalculator;
   Td hitTester;
   yO moveHandler;
   BI createEdgeHandler;
   aU highlightModel;
   SC bendHandler;
   Tz undoHandler;
   W7 dragHandler;
   mK layoutHandler;
   md viewportHandler;
   bh gridHandler;

   ModeContext(String name) {
      this.name = name;
   }
}
