/*
 * Builds three products with only the second one pre-checked and passes them to the dialog. It
 * then prints whatever checks and total the dialog holds when setVisible returns.
 */
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Example caller: opens the related-items dialog over a shop frame, then prints the rows checked
 * and the total that the dialog hands back.
 */
public class RelatedItemsExample
{
    public static void main(String[] args)
    {
        JFrame frame = new JFrame("CD Shop");
        frame.setSize(600, 400);
        frame.setVisible(true);

        Vector items = new Vector();
        items.addElement(new Product("Bach", "Goldberg Variations", "12.50"));
        items.addElement(new Product("Mozart", "Requiem", "9.99"));
        items.addElement(new Product("Vivaldi", "The Four Seasons", "7.25"));
        // One flag per product, in the same order as items.
        boolean[] selected = {false, true, false};

        RelatedItemsDialog dialog = new RelatedItemsDialog(frame, items, selected);
        dialog.setVisible(true);

        selected = dialog.getSelected();
        for(int idx = 0; idx < selected.length; ++idx)
            System.out.println("Row " + idx + " checked: " + selected[idx]);
        System.out.println("Total: " + dialog.getTotal());
        // Ends the JVM outright, since the still-visible frame would otherwise keep the Swing
        // event thread running.
        System.exit(0);
    }
}
