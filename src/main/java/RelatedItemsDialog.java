/*
 * Shows a modal dialog listing related products, where the user can tick some of them and see a
 * running price total. The constructor builds the layout, centers the dialog on its owner and
 * fills the list from the items vector and the selected flags, whose indices must line up.
 * MyListBox calls selectionChanged on each change, which reads the flags back and sums the prices
 * again. Add to Order runs that sum once more, Cancel clears every flag and zeroes the total, and
 * either button hides the dialog so the caller can read getSelected and getTotal.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class RelatedItemsDialog extends JDialog implements ActionListener, MyListBox.ListBoxSelectionListener
{
    /**
     * Product objects, which are read by index in parallel with selected, so position i in one
     * always refers to position i in the other.
     */
    Vector items = null;
    boolean[] selected = null;
    /**
     * Sum of the selected prices, rebuilt from zero on each selectionChanged call rather than
     * adjusted item by item.
     */
    float total = 0.0f;


    private JLabel       label = new JLabel("Others that ordered this CD also ordered:");
    private MyListBox    listbox = new MyListBox();
    private JScrollPane  listPane = new JScrollPane(listbox);
    private JLabel       totalPrefix = new JLabel("Total :  ");
    private JLabel       totalValue = new JLabel("$0.00");
    private JButton      addToOrder = new JButton("Add to Order");
    private JButton      cancel = new JButton("Cancel");

    public RelatedItemsDialog(Frame owner, Vector items, boolean[] selected)
    {
        super (owner, "Similar Selections");

        this.items = items;
        this.selected = selected;

        setResizable(true);
        setModal(true);
        setSize(400, 300);

        Point location = owner.getLocation();
        debug("Owner: location: " + location);
        Dimension size = owner.getSize();
        debug("Owner: size: " + size);

        // Subtracts half of the dialog's fixed 400x300 size to center it on the owner; an owner at
        // (100,50) sized 800x600 gives (300,200).
        location.x += (size.width / 2) - 200;
        location.y += (size.height / 2) - 150;

        // If either coordinate comes out at zero or below, both are reset, so the dialog goes to
        // the top-left corner.
        if(location.x <= 0 || location.y <= 0)
            location.x = location.y = 0;

        setLocation(location);

        JPanel contentPane = new JPanel();

        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        label.setAlignmentX(LEFT_ALIGNMENT);
        contentPane.add(label);
        contentPane.add(Box.createVerticalStrut(10));

        listPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        listPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        listPane.setAlignmentX(LEFT_ALIGNMENT);

        listbox.addSelectionListener(this);

        contentPane.add(listPane);
        contentPane.add(Box.createVerticalStrut(10));

        JPanel totalPanel = new JPanel();
        totalPanel.setLayout(new BoxLayout(totalPanel, BoxLayout.X_AXIS));
        totalPanel.setAlignmentX(LEFT_ALIGNMENT);

        totalPrefix.setAlignmentX(LEFT_ALIGNMENT);
        totalPanel.add(totalPrefix);

        totalValue.setAlignmentX(LEFT_ALIGNMENT);
        totalPanel.add(totalValue);

        contentPane.add(totalPanel);
        contentPane.add(Box.createVerticalStrut(10));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.setAlignmentX(LEFT_ALIGNMENT);

        addToOrder.setAlignmentX(LEFT_ALIGNMENT);
        buttonPanel.add(addToOrder);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        cancel.setAlignmentX(LEFT_ALIGNMENT);
        cancel.grabFocus();
        buttonPanel.add(cancel);

        contentPane.add(buttonPanel);

        contentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        getContentPane().add(contentPane);

        addToOrder.setActionCommand("AddToOrder");
        addToOrder.addActionListener(this);

        cancel.setActionCommand("CancelOrder");
        cancel.addActionListener(this);

        initListbox(items, selected);
    }

    public Vector getItems()
    {
        return items;
    }

    public boolean[] getSelected()
    {
        return selected;
    }

    public float getTotal()
    {
        return total;
    }

    public void actionPerformed(ActionEvent e)
    {
        if(e.getActionCommand().equals("AddToOrder"))
            addToOrder();
        else if(e.getActionCommand().equals("CancelOrder"))
            cancelOrder();

        // Runs after either button, so a caller blocked on the modal setVisible(true) call resumes
        // with the selection and total already settled.
        setVisible(false);
    }

    private void initListbox(Vector items, boolean[] selected)
    {
        int numItems = 0;
        // A null vector gives an empty list instead of failing.
        if(items != null)
            numItems = items.size();

        String[] itemsList = new String[numItems];
        for(int idx = 0; idx < numItems; ++idx)
        {
            Product product = (Product) items.elementAt(idx);
            // Each row reads "composer : composition : $price", in the same order as items, so a
            // row's index matches its Product and its flag.
            String element = product.getComposer() + " : " + product.getComposition() + " : $" + product.getPrice();
            itemsList[idx] = element;
            debug("Element: " + element);
        }

        listbox.setItems(itemsList);
        listbox.setSelected(selected);
    }

    private void addToOrder()
    {
        // Recomputes from the list's current state, so getTotal matches what is ticked when the
        // dialog closes.
        selectionChanged();
    }

    private void cancelOrder()
    {
        // Clears the array the field holds in place; that is the constructor's array until
        // selectionChanged replaces it with the list's.
        for(int i = 0; i < selected.length; i++)
            selected[i] = false;

        listbox.setSelected(selected);

        total = 0.0f;
    }

    public void selectionChanged()
    {
        debug("RelatedItemsDialog: selectionChanged");
        total = 0.0f;
        // Takes the flags from the list and sums their prices, so 12.5 and 7.25 both ticked give
        // 19.75.
        selected = listbox.fetchSelected();
        int numItems = 0;
        if(selected != null)
            numItems = selected.length;
        for(int idx = 0; idx < numItems; ++idx)
        {
            debug("RelatedItemsDialog: selectionChanged: " + idx);
            if(selected[idx])
                total += getPrice(idx);
        }
        debug("RelatedItemsDialog: selectionChanged: total: " + total);
        totalValue.setText("$" + floatToDollars(total));
    }

    private float getPrice(int idx)
    {
        Product product = (Product) items.elementAt(idx);
        // Converts the product's price to float with Float.valueOf.
        return Float.valueOf(product.getPrice()).floatValue();
    }

    // rounds the value to the cent, then zero-pads it to two decimal places
    private String floatToDollars(float f)
    {
        int endIdx;

        // For example, 19.699 rounds to 19.7, whose dot is at index 2, so endIdx is 5 and one "0"
        // is appended, giving "19.70".
        String answer = Float.toString(Math.round(f * 100) / 100.0f);
        endIdx = answer.lastIndexOf(".") + 3;
        if(endIdx < answer.length())
            answer = answer.substring(0, endIdx);
        else if(endIdx > answer.length())
        {
            for(int idx = answer.length(); idx < endIdx; ++idx)
                answer = answer + "0";
        }

        return answer;
    }

    private void debug(String str)
    {
        System.out.println(str);
    }
}
