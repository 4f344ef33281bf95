package api

interface TimelineService
