package graph.view;

/**
 * A named set of node port components.
 */
final class NodePortConfig {
   final String name;
   bg bgValue;
   qQ qqValue;
   NY nyValue;
   Ww wwValue;
   WB wbValue;
   Tv tvValue;
   Nk nkValue;

   NodePortConfig(String name) {
      this.name = name;
   }
}
