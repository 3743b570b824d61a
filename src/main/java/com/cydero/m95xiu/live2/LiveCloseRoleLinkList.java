/*
 * Doubly linked list with index-based insertion and lookup, plus an optional circular mode. In
 * circular mode only the forward link wraps: last.next points back to first, while first.previous
 * stays null. Forward walks therefore never hit null and must stop on meeting first or their own
 * start, while backward walks end at first. size drives the index checks and the choice of end in
 * nodeAt, so it must count every insert; clear resets it together with the end links.
 */
package com.cydero.m95xiu.live2;

import java.util.List;

public class LiveCloseRoleLinkList<T> {
    protected int size;
    protected Node<T> first;
    protected Node<T> last;
    protected boolean circular;

    public LiveCloseRoleLinkList(boolean circular) {
        this.circular = circular;
        size = 0;
    }

    public Node<T> next(Node<T> node) {
        return node != null ? node.next : null;
    }

    public Node<T> previous(Node<T> node) {
        return node != null ? node.previous : null;
    }

    public void addAll(List<T> list) {
        if(list == null || list.isEmpty())
            return;

        for (T t : list) {
            add(t);
        }
    }

    protected boolean initFirst(T t) {
        if(first == null) {
            first = new Node<>(t, null, null);
            // previous is left null here, and no later insert sets first's previous link.
            first.next = circular ? first/*第一个和最后一个指向同一个*/ : null;
            last = first;
            size++;
            return true;
        }
        return false;
    }

    protected boolean isValidPositionIndex(int index) {
        // Unlike isValidIndex, this allows index == size, which means append at the end.
        return index >= 0 && index <= size;
    }

    public boolean isValidIndex(int index) {
        return index >= 0 && index < size;
    }

    public Node<T> add(T t) {
        return insert(size, t);
    }

    public Node<T> insert(int index, T t) {
        // The very first element ignores index entirely.
        if(initFirst(t))
            return first;
        if(!isValidPositionIndex(index))
            return null;
        Node<T> old, nNode;

        if(index == size)
            old = null;
        else
            old = nodeAt(index);
        // An append links after last and, when circular, back to first; otherwise the node goes
        // before the current holder of index, and inserting at 0 also moves first and rewires
        // last.next.
        if(old == null) {
            nNode = new Node<>(t, last, null);
            last.next = nNode;
            nNode.next = circular ? first : null;
            last = nNode;
        } else {
            nNode = new Node<>(t, old.previous, old);
            if(old.previous != null)
                old.previous.next = nNode;
            old.previous = nNode;
            if(nNode.previous == null) {
                first = nNode;
                if(circular)
                    last.next = nNode;
            }
        }
        size++;
        return nNode;
    }

    public Node<T> nodeAt(int index) {
        if(!isValidIndex(index))
            return null;
        Node<T> x;
        // The walk starts from whichever end is nearer: with size 5, mid is 2, so index 3 steps
        // back once from last.
        int mid = size / 2;

        if(index < mid) {
            x = first;
            for (int i = 0; i < index; i++) {
                x = x.next;
            }
        } else {
            x = last;
            for (int i = 0; i < size - (index + 1); i++) {
                x = x.previous;
            }
        }
        return x;
    }

    public int indexOfNode(Node<T> node) {
        int index = 0;
        // Stops on null for a plain list or on returning to first for a circular one, and gives -1
        // when node is not found.
        if(first != null && node != null) {
            Node<T> start = first;
            do {
                if(start == node) {
                    return index;
                }
                index++;
                start = next(start);
            } while (start != null && start != first); // 循环列表回到起点即结束
        }

        return -1;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public T getValue(Node<T> node) {
        return node == null ? null : node.value;
    }

    public T getLast() {
        return last == null ? null : getValue(last);
    }

    public void clear() {
        // Only the end references are dropped; nodes already handed out keep their links.
        last = first = null;
        size = 0;
    }

    public static class Node<T> {
        private T value;
        private Node<T> previous;
        private Node<T> next;

        public Node(T value, Node<T> previous, Node<T> next) {
            this.value = value;
            this.previous = previous;
            this.next = next;
        }

        public void setValue(T value) {
            this.value = value;
        }
    }
}
